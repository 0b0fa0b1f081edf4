/*
 * Drives the vehicle search screen against the test backend. open() logs in, adds six copies of
 * the first vehicle and launches the search with all five statuses, then waits for its first page
 * of ten. The first test walks through paging, recycled rows, the status picker round trip, voice
 * input and a row tap. The second checks which query a next page repeats and that a failed page is
 * asked for again. The third calls the search API directly through search() and plates() to pin
 * the server's filtering, order and paging.
 */
package com.prinenor.companyhelper.view.checkcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.config.Constants;
import com.prinenor.companyhelper.entity.requestentity.SearchCarListReqEntity;
import com.prinenor.companyhelper.entity.responseentity.SearchCarListResEntity;
import com.prinenor.companyhelper.entity.responseentity.SearchCarListResEntity.DataBean.VehListBean;
import com.prinenor.companyhelper.view.checkcar.activity.CheckCarBaseInformationActivity;
import com.prinenor.companyhelper.view.checkcar.activity.SearchCarActivity;
import com.prinenor.companyhelper.view.checkcar.activity.SearchCarStatusActivity;
import com.prinenor.companyhelper.view.checkcar.adapter.SearchCarListAdapter;
import com.obvatra.httplibrary.http.HttpManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/** The vehicle search list: paging, the status picker, voice into the search field, a row to the detail. */
public class SearchCarActivityTest extends BackendTest {

    /**
     * Each copy starts from entry 0, which stays the original because copies are appended after
     * it. So count 6 gives plates 粤B90000 to 粤B90005 and devices 870000 to 870005.
     */
    private void addVehicles(int count) {
        for (int i = 0; i < count; i++) {
            // deepCopy keeps the edits below off the original vehicle object.
            JsonObject vehicle = backend.array("vehicles").get(0).getAsJsonObject().deepCopy();
            vehicle.addProperty("VehicleNo", "粤B9000" + i);
            vehicle.addProperty("DeviceNo", "87000" + i);
            backend.array("vehicles").add(vehicle);
        }
    }

    /** The search as the fleet map opens it, over 11 cars (6 added, with no GPS), once its first page is shown. */
    private SearchCarActivity open() {
        loginAs("admin");
        addVehicles(6);
        Bundle extras = new Bundle();
        extras.putSerializable("vehicle_status_flag", new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5)));
        SearchCarActivity search = launch(SearchCarActivity.class, extras);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Ten rows are a full first page of the eleven cars, which leaves the eleventh for paging.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        return search;
    }

    @Test
    public void listPagesPicksAStatusTakesVoiceAndOpensACar() {
        SearchCarActivity search = open();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        SearchCarListAdapter adapter = (SearchCarListAdapter) list.getAdapter();
        TextView total = search.findViewById(R.id.tv_total_car_count);
        assertEquals("共11辆车", total.getText().toString());
        // Showing the last row of the first page asks for the next page, which brings the data to
        // all 11.
        list.scrollToPosition(9);
        waitUntil("the second page", () -> adapter.getData().size() == 11);
        // The added cars have no GPS: no distance and no place, in row views reused from the top rows too.
        list.scrollToPosition(0);
        // Scrolling down in 200-pixel steps from the top makes the list reuse the first rows'
        // views for the later cars without GPS, so stale texts from a located car would show up
        // here.
        for (int i = 0; i < 12; i++) list.scrollBy(0, 200);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only rows whose car has distance -1 are checked; located cars keep their texts.
            if (adapter.getData().get(list.getChildAdapterPosition(row)).getDistance() != -1) continue;
            assertEquals("", ((TextView) row.findViewById(R.id.car_detail_tv)).getText().toString()
                    + ((TextView) row.findViewById(R.id.tv_car_location)).getText());
        }

        // The status picker: nothing chosen keeps it open with a notice; offline comes back, and nothing is.
        search.findViewById(R.id.status_ll).performClick();
        // The request intent is peeked, not consumed, so the same intent can carry the picker's
        // result back later.
        Intent request = shadowOf(search).peekNextStartedActivityForResult().intent;
        SearchCarStatusActivity status = (SearchCarStatusActivity) follow(search);
        assertEquals("unselected looks as after a tap", R.drawable.bg_stroke_fff_14dp,
                shadowOf(status.findViewById(R.id.tv_offline_car).getBackground()).getCreatedFromResId());
        // Confirming with nothing chosen must show the notice dialog and leave the picker running.
        status.findViewById(R.id.title_right_text).performClick();
        idle();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请选择状态"));
        assertFalse(status.isFinishing());
        status.findViewById(R.id.tv_offline_car).performClick();
        idle();
        status.findViewById(R.id.title_right_text).performClick();
        assertTrue(status.isFinishing());
        // The picker's own result code and intent are handed to the search as its activity result.
        shadowOf(search).receiveResult(request, shadowOf(status).getResultCode(), shadowOf(status).getResultIntent());
        // Offline is status 5 and no car here is offline, so the list falls to its empty view.
        waitUntil("the empty view", () -> shows(search, "暂无数据"));
        assertEquals("共0辆车", total.getText().toString());
        assertEquals("状态(1)", ((TextView) search.findViewById(R.id.status_tv)).getText().toString());

        // Voice: asks for the microphone, then the recognised words fill the search field.
        search.findViewById(R.id.iv_voice_bt).performClick();
        idle();
        // The voice tap only requests the microphone; recognition follows the grant.
        assertEquals(Constants.RECORD_REQUEST_CODE, shadowOf(search).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The test grants the permission and then delivers the result to the activity itself.
        search.onRequestPermissionsResult(Constants.RECORD_REQUEST_CODE, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Each text change of the field is recorded, so a result written twice would show up as an
        // extra entry.
        List<String> typed = new ArrayList<>();
        ((TextView) search.findViewById(R.id.search_btn)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { typed.add(s.toString()); }
        });
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("B23")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        idle();
        // Once per result: one recognition after the grant, one listener after a second tap.
        search.findViewById(R.id.iv_voice_bt).performClick();
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        idle();
        assertEquals(Arrays.asList("B23", "B23"), typed);
        search.findViewById(R.id.title_right_text).performClick();
        // "B23" matches 粤B23456 alone, giving one row and one child view.
        waitUntil("the plate", () -> adapter.getData().size() == 1 && list.getChildCount() == 1);
        assertEquals("共1辆车", total.getText().toString());

        // Tapping the row starts the detail screen with the plate and the phone number as string
        // extras.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(CheckCarBaseInformationActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("粤B23456", detail.getStringExtra("car_information"));
        assertEquals("13700000012", detail.getStringExtra("phone_number"));
    }

    @Test
    public void loadMoreRepeatsTheLastSearchAndIsAskedAgainAfterAFailure() throws Exception {
        SearchCarActivity search = open();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        SearchCarListAdapter adapter = (SearchCarListAdapter) list.getAdapter();
        TextView field = search.findViewById(R.id.search_btn);

        // A plate search, then a status pick: the next page is of the statuses.
        field.setText("粤B9");
        search.findViewById(R.id.title_right_text).performClick();
        // "粤B9" matches only the six added cars.
        waitUntil("the plates", () -> adapter.getData().size() == 6);
        search.findViewById(R.id.status_ll).performClick();
        // The status pick is answered directly with all five statuses under the chosed_status key,
        // so the picker screen is not used.
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putIntegerArrayListExtra("chosed_status", new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5))));
        waitUntil("the statuses' first page", () -> adapter.getData().size() == 10);
        list.scrollToPosition(9);
        // A second page holding one more car shows it was fetched by status alone, because by
        // plate the list would have stopped at six.
        waitUntil("their second page", () -> adapter.getData().size() == 11);

        // The next page is of the words searched, whatever is typed after the search.
        list.scrollToPosition(0);
        field.setText("粤B");
        search.findViewById(R.id.title_right_text).performClick();
        waitUntil("the first page", () -> adapter.getData().size() == 10);
        ((Editable) field.getText()).append("9");
        // The field now reads 粤B9, yet the next page still brings an 11th car. So paging repeats
        // the words of the last search, not the field's current text.
        list.scrollToPosition(9);
        waitUntil("the second page", () -> adapter.getData().size() == 11);

        // A next page that fails is asked for again.
        BackendServer.Endpoint cars = endpoint("/api/EnterpriseReports/GetVehicleList");
        AtomicBoolean fail = new AtomicBoolean();
        backend.on("/api/EnterpriseReports/GetVehicleList", call -> {
            // getAndSet reads and clears the flag in one step, so each set(true) makes exactly one
            // call fail.
            if (fail.getAndSet(false)) throw new BackendServer.ApiError(1, "失败");
            return cars.handle(call);
        });
        list.scrollToPosition(0);
        field.setText("粤B");
        search.findViewById(R.id.title_right_text).performClick();
        waitUntil("the first page", () -> adapter.getData().size() == 10);
        fail.set(true);
        list.scrollToPosition(9);
        // The wait ends once the failing call has used up the flag and the error dialog is gone.
        waitUntil("the failure", () -> !fail.get() && !ShadowDialog.getLatestDialog().isShowing());
        // Going back to the top and down again asks for the same second page, which now succeeds.
        list.scrollToPosition(0);
        idle();
        list.scrollToPosition(9);
        waitUntil("the second page", () -> adapter.getData().size() == 11);
    }

    /**
     * Calls the search API straight through the HTTP service from a fixed centre at 22.54, 114.05.
     * It blocks for the first response and returns its data, so no screen is involved.
     */
    private static SearchCarListResEntity.DataBean search(String plate, int page, int size, Integer... states) {
        SearchCarListReqEntity request = new SearchCarListReqEntity();
        SearchCarListReqEntity.CenrtPointBean centre = new SearchCarListReqEntity.CenrtPointBean();
        centre.setLat(22.54);
        centre.setLon(114.05);
        request.setCenrtPoint(centre);
        request.setVehicleNo(plate);
        request.setVehStatus(Arrays.asList(states));
        request.setPageIndex(page);
        request.setPageSize(size);
        return HttpManager.getDomainService(HttpApiService.class).searchCarList(request).blockingFirst().getData();
    }

    private static String plates(SearchCarListResEntity.DataBean page) {
        StringBuilder text = new StringBuilder();
        // Each car becomes "plate:distance", joined by spaces, with the trailing space trimmed. A
        // null list would throw here, so the null cases below read getVehList directly.
        for (VehListBean car : page.getVehList()) text.append(car.getVehicleNo()).append(':').append(car.getDistance()).append(' ');
        return text.toString().trim();
    }

    @Test
    public void searchFiltersByStatusAndPlateNearestFirstAndPages() {
        loginAs("admin");
        // By the distances asserted below, the parked devices are 粤B12345 at the centre, 粤B23456
        // and 粤B45678 to the east, 粤B34567 to the north and 粤B56789 just east.
        CheckCarActivityTest.park(backend, "860001", 22.54, 114.05, "a");
        CheckCarActivityTest.park(backend, "860002", 22.54, 114.06, "b");
        CheckCarActivityTest.park(backend, "860003", 22.55, 114.05, "c");
        CheckCarActivityTest.park(backend, "860004", 22.54, 114.07, "d");
        CheckCarActivityTest.park(backend, "860005", 22.54, 114.051, "e");
        // States 1-5 leave out the car not installed (99); nearest first (metres); pages from 1.
        SearchCarListResEntity.DataBean all = search("", 1, 10, 1, 2, 3, 4, 5);
        assertEquals(5, all.getTotal());
        assertEquals("粤B12345:0 粤B56789:103 粤B23456:1027 粤B34567:1112 粤B45678:2054", plates(all));
        // Page 2 of size 2 holds the third and fourth nearest cars; page 3 keeps only the fifth.
        assertEquals("粤B23456:1027 粤B34567:1112", plates(search("", 2, 2, 1, 2, 3, 4, 5)));
        assertEquals("粤B45678:2054", plates(search("", 3, 2, 1, 2, 3, 4, 5)));
        // Page 4 starts past the fifth car: its list is empty, yet the total still counts all
        // five.
        SearchCarListResEntity.DataBean past = search("", 4, 2, 1, 2, 3, 4, 5);
        assertEquals(5, past.getTotal());
        assertEquals(0, past.getVehList().size());
        // By state: none offline (5) gives no list at all; a car with no position comes last, distance -1.
        assertEquals("粤B12345:0 粤B34567:1112", plates(search("", 1, 10, 1)));
        SearchCarListResEntity.DataBean offline = search("", 1, 10, 5);
        assertEquals(0, offline.getTotal());
        assertNull(offline.getVehList());
        // Adding 99 brings in 粤BD6789, which has no position, so it sorts after the located cars
        // with -1.
        assertEquals("粤B12345:0 粤B34567:1112 粤BD6789:-1", plates(search("", 1, 10, 1, 99)));
        // By plate text, in any case, together with the states.
        assertEquals("粤B23456:1027", plates(search("b2", 1, 10, 1, 2, 3, 4, 5)));
        // Plate and status filters combine: 粤B23456 is not in status 1, so nothing matches and the
        // list is null, not empty.
        assertNull(search("b2", 1, 10, 1).getVehList());
        assertNull(search("bd", 1, 10, 1, 2, 3, 4, 5).getVehList());
        assertEquals("粤BD6789:-1", plates(search("bd", 1, 10, 99)));
    }
}
