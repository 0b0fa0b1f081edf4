package com.prinenor.companyhelper.view.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obvatra.commonlibrary.utils.other.RegexUtils;
import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.view.business.activity.SiteExcavationActivity;
import com.prinenor.companyhelper.view.business.activity.VehicleExcavationActivity;
import com.prinenor.companyhelper.view.business.activity.VehicleInstallActivity;
import com.prinenor.companyhelper.view.personal.ApproveProgressActivity;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The excavation report and the install report, and the checks they rest on. */
public class ReportTest extends BackendTest {

    /**
     * The vehicle, site and approval progress lists all keep their rows in a RecyclerView with id
     * recycler.
     */
    private static RecyclerView.Adapter<?> adapter(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter();
    }

    /** Taps the list row at adapter position `position`. */
    private static void tapRow(Activity activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // A row off screen has no view holder, so it is scrolled into view and laid out by the
        // frame before findViewHolderForAdapterPosition is called.
        recycler.scrollToPosition(position);
        frame();
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        frame();
    }

    /** The online rate in the list's header. */
    private static String rate(Activity activity) {
        ((RecyclerView) activity.findViewById(R.id.recycler)).scrollToPosition(0);
        // The header is adapter position 0, so the list scrolls back to the top before tv_online
        // is read.
        frame();
        return text(activity, R.id.tv_online);
    }

    private VehicleExcavationActivity openExcavation() {
        loginAs("admin");
        VehicleExcavationActivity screen = launch(VehicleExcavationActivity.class, null);
        waitUntil("vehicle list", () -> adapter(screen).getItemCount() == 7); // header + 6 vehicles
        frame();
        return screen;
    }

    @Test
    public void excavationReportIsStoredAndComesBackInApprovalProgress() {
        VehicleExcavationActivity screen = openExcavation();
        assertTrue(shows(screen, "在线"));
        tapRow(screen, 1); // 粤B12345, online
        tapRow(screen, 5); // 粤B56789, communication failed (state 4): online, as on the map
        // Both checked vehicles count as online: 2 of 2 gives 100.00%.
        assertEquals("100.00%", rate(screen));
        tapRow(screen, 6); // 粤BD6789, not installed: offline
        assertTrue(shows(screen, "离线"));
        // With the offline third vehicle checked, 2 of 3 are online: 2/3 = 0.6667, shown with two
        // decimals as 66.67%.
        assertEquals("66.67%", rate(screen));

        click(screen, R.id.tv_excavation_site);
        // The request is peeked, not consumed, so follow can still start the site screen from it
        // and receiveResult can match it later.
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        SiteExcavationActivity sites = (SiteExcavationActivity) follow(screen);
        // Four sites before filtering; typing 福田 narrows the list to one.
        waitUntil("all sites", () -> adapter(sites).getItemCount() == 4);
        ((EditText) sites.findViewById(R.id.et_choice_site)).setText("福田");
        waitUntil("filtered sites", () -> adapter(sites).getItemCount() == 1);
        tapRow(sites, 0);
        click(sites, R.id.bt_confirm);
        idle();
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择工地成功") != null);
        // The success notice closes on a delay; after 1600 ms of looper time the site screen must
        // be finishing with its result set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue("the notice closes and hands the site back", sites.isFinishing());
        // Robolectric does not pass results between activities here, so the site screen's result
        // code and intent are handed to the excavation screen by hand.
        shadowOf(screen).receiveResult(request, shadowOf(sites).getResultCode(), shadowOf(sites).getResultIntent());
        assertEquals("福田中心区地铁站工地", text(screen, R.id.tv_excavation_site));

        click(screen, R.id.bt_confirm);
        waitUntil("success message", () -> shows(screen, "上报成功,等待审核"));
        JsonObject report = backend.array("excavations").get(0).getAsJsonObject();
        // Site 2 is the one chosen through the filter, and vehicle ids 1, 5 and 6 are the three
        // rows checked above.
        assertEquals(2, report.get("SiteId").getAsInt());
        assertEquals("[1,5,6]", report.get("VehicleIds").toString());

        ApproveProgressActivity progress = launch(ApproveProgressActivity.class, null);
        waitUntil("the report", () -> adapter(progress).getItemCount() == 1);
        frame();
        assertTrue(shows(progress, "福田中心区地铁站工地"));
        assertTrue(shows(progress, "待审核"));
        assertTrue(shows(progress, "67"));
    }

    @Test
    public void excavationNeedsASiteThenVehicles() {
        VehicleExcavationActivity screen = openExcavation();
        click(screen, R.id.bt_confirm);
        // With neither site nor vehicles chosen, confirm stops at the site check first.
        assertTrue(shows(screen, "请选择出土工地"));

        click(screen, R.id.tv_excavation_site);
        Intent site = new Intent().putExtra("siteId", 3).putExtra("siteName", "龙华樟坑径受纳场");
        // The site result is delivered straight to the pending request with result code 0. The
        // next confirm moving on to the vehicle check shows the screen took the site from the
        // extras.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 0, site);
        click(screen, R.id.bt_confirm);
        assertTrue(shows(screen, "请选择出土车辆"));
        tapRow(screen, 1);
        // The second tap on the same row unchecks it, so no vehicle is checked and the rate text
        // is empty.
        tapRow(screen, 1);
        assertEquals("no vehicle checked, no rate", "", rate(screen));
        // None of the failed confirms reached the backend.
        assertEquals(0, backend.array("excavations").size());
    }

    private VehicleInstallActivity openInstall() {
        loginAs("admin");
        return launch(VehicleInstallActivity.class, null);
    }

    private static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void installReportIsStoredAsAnInstallRecord() {
        VehicleInstallActivity screen = openInstall();
        set(screen, R.id.et_install_vehicle, "粤B1234");
        click(screen, R.id.bt_confirm_vehicle);
        // 粤B1234 has only four digits, so the plate check rejects it before any row is added.
        assertTrue(shows(screen, "车牌号格式不正确"));
        for (String plate : new String[] {"粤B88888", "粤BD12345", "粤B77777"}) {
            set(screen, R.id.et_install_vehicle, plate);
            click(screen, R.id.bt_confirm_vehicle);
        }
        idle();
        tapRow(screen, 2); // removes 粤B77777
        set(screen, R.id.et_contacts, "王五");
        set(screen, R.id.et_contacts_phone, "13612345678");
        set(screen, R.id.et_install_address, "深圳市南山区科技园");
        click(screen, R.id.tv_install_time);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so one is subtracted from the calendar month.
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The screen shows year-month-day without zero padding, so a single-digit month or day
        // stays one digit.
        assertEquals(tomorrow.getYear() + "-" + tomorrow.getMonthValue() + "-" + tomorrow.getDayOfMonth(),
                text(screen, R.id.tv_install_time));
        click(screen, R.id.bt_confirm);
        waitUntil("server message", () -> shows(screen, "提交成功，等待安装"));
        // The three seeded installs plus one record for each remaining plate, 粤B88888 and
        // 粤BD12345, give 5. The last record belongs to the second plate.
        assertEquals(5, backend.array("installs").size());
        JsonObject install = backend.array("installs").get(4).getAsJsonObject();
        assertEquals("粤BD12345", install.get("VehicleNo").getAsString());
        // Day holds the install date as days from today, so tomorrow is 1.
        assertEquals(1, install.get("Day").getAsInt());
        assertEquals(0, install.get("AZStatus").getAsInt());
        assertEquals("13612345678", install.get("Phone").getAsString());
    }

    @Test
    public void installChecksItsFieldsInOrderBeforeAnyRequest() {
        VehicleInstallActivity screen = openInstall();
        click(screen, R.id.bt_confirm);
        // Each confirm shows only the first failing check, in the order vehicle, contacts, phone
        // and address.
        assertTrue(shows(screen, "请输入安装车辆"));
        set(screen, R.id.et_install_vehicle, "京A12345");
        click(screen, R.id.bt_confirm_vehicle);
        click(screen, R.id.bt_confirm);
        assertTrue(shows(screen, "请输入联系人"));
        set(screen, R.id.et_contacts, "王五");
        set(screen, R.id.et_contacts_phone, "12345678901");
        click(screen, R.id.bt_confirm);
        assertTrue(shows(screen, "手机号码格式不正确"));
        set(screen, R.id.et_contacts_phone, "13612345678");
        click(screen, R.id.bt_confirm);
        assertTrue(shows(screen, "请输入安装地址"));
        idle();
        // Still only the three seeded installs: no failed confirm sent a request.
        assertEquals(3, backend.array("installs").size());
    }

    @Test
    public void plateAndMobileFormats() {
        for (String plate : new String[] {"粤B12345", "京AD12345", "沪A12345F", "粤B1234挂", "粤BD6789"}) {
            // Accepted cases include an extra letter after the city letter, a trailing letter, the
            // 挂 suffix and a D plate with four digits.
            assertTrue(plate, RegexUtils.isVehicleNumber(plate));
        }
        for (String plate : new String[] {"粤B1234", "粤b12345", "粤BI2345", "A12345", "粤B123456"}) {
            assertFalse(plate, RegexUtils.isVehicleNumber(plate));
        }
        assertTrue(RegexUtils.isMobileExact("19912345678"));
        // The same eleven-digit length fails with a 12 prefix, and ten digits fail whatever the
        // prefix.
        assertFalse(RegexUtils.isMobileExact("12345678901"));
        assertFalse(RegexUtils.isMobileExact("1361234567"));
    }
}
