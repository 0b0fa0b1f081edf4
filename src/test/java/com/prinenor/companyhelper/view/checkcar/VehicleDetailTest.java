/*
 * Drives the vehicle detail screen under Robolectric against the BackendTest backend. Each test
 * logs in, opens the detail of 粤B12345, finds a tab's root view through the fragment manager, and
 * waits with waitUntil for the asynchronous replies before checking texts, chart labels and list
 * counts. Date ranges go through the same DatePickerDialog the screen opens, reached with
 * dateDialog and pick. Expected mileage is recomputed from the backend's seeded GPS points with
 * Android's own distance function, and VehiclePeriodTest reuses that sum. The live GPS test
 * pauses, stops and destroys the inherited detail itself and clears the field.
 */
package com.prinenor.companyhelper.view.checkcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.view.checkcar.activity.AlarmInfoActivity;
import com.prinenor.companyhelper.view.checkcar.activity.CheckCarBaseInformationActivity;
import com.prinenor.companyhelper.view.checkcar.fragment.AlarmInfoFragment;
import com.prinenor.companyhelper.view.checkcar.fragment.BaseInfoFragment;
import com.prinenor.companyhelper.view.checkcar.fragment.MileageStatisticsFragment;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The vehicle detail's base tab with its live GPS, its alarm tab and its mileage tab. */
public class VehicleDetailTest extends BackendTest {
    /**
     * Both dates are fixed when the class loads, so every test in a run compares against the same
     * day.
     */
    static final LocalDate TODAY = LocalDate.now(), YESTERDAY = TODAY.minusDays(1);
    /** Opens 粤B12345's detail as a vehicle row does. */
    private CheckCarBaseInformationActivity open(String phoneNumber) {
        loginAs("admin");
        return openVehicleDetail("粤B12345", phoneNumber);
    }

    /**
     * Returns the view of the first attached fragment of that type; a tab that was never added
     * fails at once with its class name instead of a later null view.
     */
    static View tab(CheckCarBaseInformationActivity detail, Class<? extends Fragment> type) {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        // Reached only when no attached fragment matches the type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The id must name a TextView in that parent, or the cast or the lookup throws.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Sets a date through the date picker the field opens. */
    static void pick(View field, LocalDate date) {
        // The click opens a DatePickerDialog, and idle runs the main looper so the dialog exists
        // before getLatestDialog reads it.
        field.performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so LocalDate's month is lowered by one: 5 March
        // becomes updateDate(year, 2, 5).
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The positive button hands the date to the field's listener, and the second idle lets the
        // field show it.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static Dialog dateDialog(CheckCarBaseInformationActivity detail) {
        // The dialog is only there after a click has shown the date fragment under this tag;
        // otherwise the lookup gives null and the cast chain fails.
        return ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ViewDialogFragment")).getDialog();
    }

    static String label(View parent, int x) {
        // Reads the x-axis label at index x of the tab's bar_chart; on the seven-day views index 6
        // is the newest bar and 0 the oldest.
        return ((BarChart) parent.findViewById(R.id.bar_chart)).getXAxis().getFormattedLabel(x);
    }

    @Test
    public void baseTabShowsTheDeviceItsSwitchesAndTheLatestOutsoilSite() {
        CheckCarBaseInformationActivity detail = open("860001");
        View base = tab(detail, BaseInfoFragment.class);
        // The state arrives asynchronously; the device number is expected masked as its first
        // three digits and asterisks.
        waitUntil("state", () -> text(base, R.id.tv_device_number).equals("860*****"));
        waitUntil("site", () -> text(base, R.id.tv_site_name).equals("前海综合交通枢纽工地"));
        assertEquals(YESTERDAY + " 08:00:00", text(base, R.id.tv_outsoil_time));
        // Seven rows are expected in the switch list of the seeded device.
        assertEquals(7, ((RecyclerView) base.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // The address is hidden at first; each click on the latest site toggles it, so two clicks
        // bring it back to hidden.
        assertEquals(false, shows(detail, "深圳市南山区前海路"));
        base.findViewById(R.id.latest_outsoil_site).performClick();
        idle();
        assertTrue(shows(detail, "深圳市南山区前海路"));
        base.findViewById(R.id.latest_outsoil_site).performClick();
        idle();
        assertEquals(false, shows(detail, "深圳市南山区前海路"));
        base.findViewById(R.id.car_certificate).performClick();
        // The certificate panel is checked right after the click, with no idle in between.
        assertEquals(View.VISIBLE, base.findViewById(R.id.rl_car_certificate).getVisibility());
    }

    @Test
    public void baseTabWithNoStateStillShowsTheSite() {
        loginAs("admin");
        // Records that the backend saw the state request, so the test can wait for the reply as
        // well as for the site.
        AtomicBoolean asked = new AtomicBoolean();
        backend.on("/api/AppVehicleData/GetDevVehicleState", call -> {
            asked.set(true);
            // The state endpoint answers with an empty list, the case this test exercises.
            return new ArrayList<>();
        });
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver are collected here instead of reaching its default handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            View base = tab(openVehicleDetail("粤B12345", "860001"), BaseInfoFragment.class);
            waitUntil("site", () -> text(base, R.id.tv_site_name).equals("前海综合交通枢纽工地"));
            // The deadline starts after the site shows; the state request must have been seen and
            // 500 ms passed before the errors are read.
            long late = System.currentTimeMillis() + 500;
            waitUntil("the state's reply", () -> asked.get() && System.currentTimeMillis() > late);
        } finally {
            // Reset in finally, so the handler does not stay installed for later tests even when a
            // wait fails.
            RxJavaPlugins.reset();
        }
        // Comparing the list's text shows every collected throwable in the failure message.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void liveGpsReachesTheBaseTabUntilTheScreenIsLeft() {
        CheckCarBaseInformationActivity detail = open("13700000011");
        // The backend's hub changes this object from another thread, so every read below holds its
        // lock.
        JsonObject subscriptions = backend.data.getAsJsonObject("gpsSubscriptions");
        waitUntil("sub", () -> {
            synchronized (subscriptions) {
                // The screen has subscribed once the device "860001" appears as a one-element
                // array in the subscriptions.
                return subscriptions.toString().contains("[\"860001\"]");
            }
        });
        View base = tab(detail, BaseInfoFragment.class);
        // The hub steps through the day's track: its first moving report (41 km/h) comes as a live one.
        waitUntil("a moving report", () -> text(base, R.id.tv_speed).equals("41 Km/h"));
        // Any seeded point of 41 km/h may be the one delivered, so every address with that speed
        // is accepted.
        Set<String> places = new HashSet<>();
        for (JsonElement point : backend.data.getAsJsonObject("gps").getAsJsonArray("860001")) {
            if (point.getAsJsonObject().get("Speed").getAsInt() == 41) places.add(point.getAsJsonObject().get("Address").getAsString());
        }
        // The assertion's message is the shown location, which makes a mismatch readable.
        assertTrue(text(base, R.id.tv_last_location), places.contains(text(base, R.id.tv_last_location)));
        assertEquals("在线", text(base, R.id.tv_current_status));
        // A live report carries today's date, unlike the seeded outsoil time of yesterday.
        assertTrue(text(base, R.id.tv_last_location_time).startsWith(TODAY.toString()));

        // Pausing and stopping the screen through the inherited detail must end its GPS
        // subscription.
        this.detail.pause().stop();
        waitUntil("unSub", () -> {
            synchronized (subscriptions) {
                // An empty entry set means no device is subscribed any more.
                return subscriptions.entrySet().isEmpty();
            }
        });
        // The test has ended the screen's life itself, so the field is cleared after destroying
        // it.
        this.detail.destroy();
        this.detail = null;
    }

    @Test
    public void alarmTabChartsTheDaysListsTheTypesAndOpensOne() {
        CheckCarBaseInformationActivity detail = open("860001");
        // Switches tabs through the radio button; idle lets the alarm fragment attach.
        detail.findViewById(R.id.rb_alarm_information).performClick();
        idle();
        // getCurrent picks the drawable for the button's present state, so this checks the checked
        // state's background colour.
        assertEquals("the selected tab's white label stands on the main colour", detail.getResources().getColor(R.color.color_main),
                ((ColorDrawable) detail.findViewById(R.id.rb_alarm_information).getBackground().getCurrent()).getColor());
        View alarms = tab(detail, AlarmInfoFragment.class);
        RecyclerView types = alarms.findViewById(R.id.recycler_view);
        // Labels look like "0305" for 5 March.
        DateTimeFormatter day = DateTimeFormatter.ofPattern("MMdd");
        // Seven daily bars: index 6 is today and index 0 six days back.
        waitUntil("the last 7 days", () -> TODAY.format(day).equals(label(alarms, 6)));
        assertEquals(TODAY.minusDays(6).format(day), label(alarms, 0));
        assertTrue(shows(detail, "超速报警") && shows(detail, "进入围栏报警"));

        ((Switch) alarms.findViewById(R.id.alarm_time_switch)).setChecked(true);
        idle();
        Dialog dates = dateDialog(detail);
        // A start after today is refused: confirming shows a notice dialog and leaves the dialog
        // open for a second try.
        pick(dates.findViewById(R.id.tv_start_date), TODAY.plusDays(1));
        dates.findViewById(R.id.bt_sure).performClick();
        idle();
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请选择正确的开始结束时间") != null);
        pick(dates.findViewById(R.id.tv_start_date), YESTERDAY);
        pick(dates.findViewById(R.id.tv_end_date), YESTERDAY);
        dates.findViewById(R.id.bt_sure).performClick();
        // With yesterday alone the chart has one bar, so the label at index 1 is empty.
        waitUntil("yesterday alone", () -> YESTERDAY.format(day).equals(label(alarms, 0)) && "".equals(label(alarms, 1)));
        // Yesterday has two alarm types, one lasting 30 s and the other 40 s.
        assertEquals(2, types.getAdapter().getItemCount());
        assertTrue(shows(detail, "共持续30秒") && shows(detail, "共持续40秒"));

        types.getChildAt(0).performClick();
        // follow returns the activity started by the row click.
        AlarmInfoActivity alarm = (AlarmInfoActivity) follow(detail);
        waitUntil("the alarm", () -> shows(alarm, "深圳市罗湖区滨河大道"));
        assertTrue(shows(alarm, "粤B12345超速报警") && shows(alarm, "持续30秒") && shows(alarm, YESTERDAY + " 08:20:00"));
    }

    /** Great-circle length (WGS84, as Android measures it) of the device's points of that day, in km. */
    static double kilometres(JsonObject data, String deviceNo, int day) {
        // Sums the distance between each point and the previous point kept for that day; a day
        // without points gives 0.
        double metres = 0;
        JsonObject last = null;
        float[] result = new float[1];
        for (JsonElement e : data.getAsJsonObject("gps").getAsJsonArray(deviceNo)) {
            JsonObject point = e.getAsJsonObject();
            // Day is relative in the seed, with -1 for yesterday; skipped points never become
            // last, so no pair spans two days.
            if (point.get("Day").getAsInt() != day) continue;
            if (last != null) {
                // distanceBetween writes the metres into result[0], which is reused for each pair.
                Location.distanceBetween(last.get("Lat").getAsDouble(), last.get("Lon").getAsDouble(),
                        point.get("Lat").getAsDouble(), point.get("Lon").getAsDouble(), result);
                metres += result[0];
            }
            last = point;
        }
        // Converts to km: legs of 500 m and 700 m give 1.2.
        return metres / 1000;
    }

    @Test
    public void mileageTabShowsTotalsChartAndListPerPeriod() {
        CheckCarBaseInformationActivity detail = open("860001");
        detail.findViewById(R.id.rb_mileage_statistics).performClick();
        idle();
        View mileage = tab(detail, MileageStatisticsFragment.class);
        // The unit label tells which period the tab is showing; daily is the first.
        waitUntil("daily", () -> text(mileage, R.id.tv_total_mileage_unit).equals("当日总里程(KM)"));
        // Daily labels are day numbers, with today at index 6.
        assertEquals(TODAY.format(DateTimeFormatter.ofPattern("dd")), label(mileage, 6));

        ViewGroup periods = mileage.findViewById(R.id.segment_tab_layout);
        // The second segment is monthly; its newest month is at index 5 of six.
        periods.getChildAt(1).performClick();
        waitUntil("monthly", () -> text(mileage, R.id.tv_total_mileage_unit).equals("当月总里程(KM)"));
        assertEquals(TODAY.format(DateTimeFormatter.ofPattern("MM")), label(mileage, 5));

        // The third segment, custom, opens the date dialog.
        periods.getChildAt(2).performClick();
        idle();
        Dialog dates = dateDialog(detail);
        pick(dates.findViewById(R.id.tv_start_date), YESTERDAY);
        pick(dates.findViewById(R.id.tv_end_date), YESTERDAY);
        dates.findViewById(R.id.bt_sure).performClick();
        waitUntil("custom", () -> text(mileage, R.id.tv_total_mileage_unit).equals("自定义时间段总里程(KM)"));
        // The total must be shown as a whole number, or parseInt throws.
        int km = Integer.parseInt(text(mileage, R.id.tv_total_mileage));
        // The shown total must match the seeded track's length within 1 km.
        assertEquals(kilometres(backend.data, "860001", -1), km, 1);

        mileage.findViewById(R.id.to_perday_statistics_list).performClick();
        // Idling 600 ms lets the panel's open animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View panel = mileage.findViewById(R.id.linear_layout_ms);
        assertTrue(panel.getLayoutParams().height > 0);
        // The per-day row shows the date as MM月dd日 and the mileage with one decimal place.
        assertTrue(shows(detail, YESTERDAY.format(DateTimeFormatter.ofPattern("MM月dd日"))) && shows(detail, km + ".0"));
        // Pulling the list down at its top closes the panel.
        RecyclerView list = mileage.findViewById(R.id.rv_statistics_list);
        // A synthetic down at y 10 and a move to y 200 about 50 ms later make a 190 px downward
        // drag while the list is at its top.
        long now = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // A height of 0 means the panel has closed.
        assertEquals(0, panel.getLayoutParams().height);
    }
}
