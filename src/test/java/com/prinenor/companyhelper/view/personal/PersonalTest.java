package com.prinenor.companyhelper.view.personal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;

import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.view.checkcar.activity.CheckCarBaseInformationActivity;
import com.prinenor.companyhelper.view.main.activity.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The personal page and avatar, and all vehicles (on a screen tall enough for the whole list). */
@Config(qualifiers = "h1000dp")
public class PersonalTest extends BackendTest {

    /**
     * Taking the permission request off the started-activity queue first means follow(main) gets
     * the page that the personal button opens.
     */
    private PersonalActivity personal() {
        loginAs("admin");
        MainActivity main = launch(MainActivity.class, null);
        shadowOf(main).getNextStartedActivity(); // its permission request
        main.findViewById(R.id.main_personal).performClick();
        return (PersonalActivity) follow(main);
    }

    @Test
    public void figuresFromTheServerAndTheAvatarChangedFromThePicker() throws Exception {
        PersonalActivity personal = personal();
        waitUntil("figures", () -> shows(personal, "深圳市鹏程土方运输有限公司"));
        // 5 of the 6 vehicles sent GPS points in the last 30 days.
        assertEquals("83", text(personal, R.id.tv_online_percent));
        // All six seed vehicles are counted, while the online figure is 5 of 6 = 0.833, shown as
        // "83".
        assertEquals("6辆", text(personal, R.id.tv_all_vehicle));

        personal.findViewById(R.id.iv_user_pic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        byte[] image;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/Files/Vehicle/1.png")) {
            // available() sizes the buffer for the whole resource, and the assert checks that one
            // read filled it.
            image = new byte[in.available()];
            assertEquals(image.length, in.read(image));
        }
        File picked = new File(personal.getFilesDir(), "me.png");
        Files.write(picked.toPath(), image);
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitUntil("upload", () -> shows(personal, "设置头像成功"));
        // The upload must reach the backend unchanged, byte for byte, as its avatar under key 1.
        assertArrayEquals(image, backend.avatars.get(1));

        // Next time the page loads the stored avatar from the server (Glide's 240 px circle, not the placeholder).
        PersonalActivity again = launch(PersonalActivity.class, null);
        ImageView avatar = again.findViewById(R.id.iv_user_pic);
        // The width of 240 shows that the bitmap came from the server rather than the placeholder.
        waitUntil("avatar", () -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 240);
    }

    @Test
    public void allVehiclesSearchedByPlateAndOpened() throws Exception {
        PersonalActivity personal = personal();
        personal.findViewById(R.id.item_all_vehicle).performClick();
        Activity all = follow(personal);
        RecyclerView list = all.findViewById(R.id.recycler);
        waitUntil("list", () -> shows(all, "粤BD6789"));
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("在线", text(list.getChildAt(0), R.id.tv_vehicle_status));
        // the address of the latest GPS point up to now
        assertTrue(text(list.getChildAt(0), R.id.tv_vehicle_location).startsWith("深圳市"));

        // Typed quickly: the reply for "6" (five vehicles) comes after the one for "D67".
        BackendServer.Endpoint search = endpoint("/api/UserData/GetUserEnterpriseVehicle");
        CountDownLatch held = new CountDownLatch(1);
        // The wrapper runs on the backend's thread, so blocking there holds only the "6" reply,
        // while "D67" goes through the saved original endpoint.
        backend.on("/api/UserData/GetUserEnterpriseVehicle", call -> {
            if ("6".equals(call.q("VehicleNo"))) held.await();
            return search.handle(call);
        });
        ((EditText) all.findViewById(R.id.et_search_vehicle)).setText("6");
        ((EditText) all.findViewById(R.id.et_search_vehicle)).setText("D67");
        waitUntil("search", () -> list.getAdapter().getItemCount() == 1);
        // Only once the "D67" result is shown is the stale reply released.
        held.countDown();
        // The looper runs for another 500 ms so that the late reply would have been applied if the
        // list accepted it.
        long late = System.currentTimeMillis() + 500;
        waitUntil("the late reply", () -> System.currentTimeMillis() > late);
        assertEquals("the list matches the box", 1, list.getAdapter().getItemCount());
        assertEquals("粤BD6789", text(list.getChildAt(0), R.id.tv_vehicle_number));
        assertEquals("离线", text(list.getChildAt(0), R.id.tv_vehicle_status));

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(all).getNextStartedActivity();
        assertEquals(CheckCarBaseInformationActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("粤BD6789", detail.getStringExtra("car_information"));
        assertEquals("860006", detail.getStringExtra("phone_number"));
    }

    /**
     * An overload of the base class's activity version, used for lookups inside one list row.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
