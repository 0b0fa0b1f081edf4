/*
 * Tests the alarm statistics screen and the subscription screen against the BackendTest backend.
 * The h1000dp qualifier makes the window tall enough for all five rows to be laid out, which rows
 * and tapRow rely on because they read attached children or view holders. Each helper taps a view
 * and calls frame so the UI has settled before the next step. Subscriptions are read back from the
 * backend data under "subscriptions", key "1". A saved subscription changes which types a newly
 * launched statistics screen lists.
 */
package com.prinenor.companyhelper.view.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.view.checkcar.activity.AlarmInfoActivity;
import com.prinenor.companyhelper.view.data.activity.AlarmStatisticsActivity;
import com.prinenor.companyhelper.view.data.activity.AlarmSubscribeActivity;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Alarm statistics per period, the alarm detail of a type, and the alarm subscription (tall enough for 5 rows). */
@Config(qualifiers = "h1000dp")
public class AlarmStatisticsTest extends BackendTest {
    /**
     * This screen labels days MM-dd, unlike the detail tab's MMdd.
     */
    static final String YESTERDAY_LABEL = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("MM-dd"));

    static void tapRow(RecyclerView list, int position) {
        // The view holder exists only when the row is laid out; otherwise this throws a
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        frame();
    }

    /** Taps tab `position` of a SegmentTabLayout. */
    static void tab(Activity activity, int layoutId, int position) {
        ((ViewGroup) activity.findViewById(layoutId)).getChildAt(position).performClick();
        // frame lets the tapped segment's request and redraw run.
        frame();
    }

    /** In the open DateSelectDialogFragment, picks both dates through their date pickers and confirms. */
    static void pickRange(AppCompatActivity activity, LocalDate start, LocalDate end) {
        // The first frame lets the dialog shown by the previous tap attach before its fragment is
        // looked up.
        frame();
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ViewDialogFragment"))
                .getDialog().getWindow().getDecorView();
        // Each pair holds a field's id and the date for it, start first.
        for (Object[] field : new Object[][]{{R.id.tv_start_date, start}, {R.id.tv_end_date, end}}) {
            dialog.findViewById((Integer) field[0]).performClick();
            LocalDate day = (LocalDate) field[1];
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months count from zero, so the month is lowered by one.
            picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            frame();
        }
        // Confirms only after both fields hold their dates.
        dialog.findViewById(R.id.bt_sure).performClick();
        frame();
    }

    /** The x labels of the chart, left to right (none before the chart has data: its labels are then plain indexes). */
    static List<String> labels(BarChart chart) {
        List<String> out = new ArrayList<>();
        // Stops at the first label that is empty or just the index itself; the cap of 1000 bounds
        // the loop.
        for (int i = 0; i < 1000; i++) {
            String label = chart.getXAxis().getFormattedLabel(i);
            if (label.isEmpty() || label.equals(String.valueOf(i))) break;
            out.add(label);
        }
        return out;
    }

    /** Alarm type -> "count | duration" of the rows shown. */
    static Map<String, String> rows(Activity screen) {
        // Reads only attached children, so rows scrolled out of view are missing from the map.
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // LinkedHashMap keeps display order; a type shown twice keeps its last row.
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.put(((TextView) row.findViewById(R.id.tv_alarm_type)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tv_alarm_count)).getText() + " | "
                            + ((TextView) row.findViewById(R.id.tv_alarm_time)).getText());
        }
        return out;
    }

    private AlarmStatisticsActivity open(String account, int rows) {
        loginAs(account);
        AlarmStatisticsActivity screen = launch(AlarmStatisticsActivity.class, null);
        // Waits until the adapter holds the expected number of types, then frame lays the rows
        // out.
        waitUntil("alarm types", () -> ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == rows);
        frame();
        return screen;
    }

    @Test
    public void dailyStatisticsOfTheSubscribedTypesOpenTheirAlarms() {
        AlarmStatisticsActivity screen = open("admin", 2); // admin subscribes to types 1 and 2
        BarChart chart = screen.findViewById(R.id.bar_chart);
        List<String> days = labels(chart);
        assertEquals(7, days.size());
        // Seven daily labels: yesterday at index 5, today at 6.
        assertEquals(YESTERDAY_LABEL, days.get(5));
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd")), days.get(6));
        assertEquals("1次 | 共持续30秒", rows(screen).get("超速报警"));
        assertTrue(rows(screen).containsKey("进入围栏报警"));

        ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // follow returns the activity started by the row click.
        Activity detail = follow(screen);
        assertEquals(AlarmInfoActivity.class, detail.getClass());
        waitUntil("the speeding alarm", () -> shows(detail, "粤B12345") && shows(detail, "持续30秒"));
        assertTrue(shows(detail, "超速报警"));
    }

    @Test
    public void subscriptionIsSavedAndNeedsOneType() {
        AlarmStatisticsActivity statistics = open("admin", 2);
        // The add icon opens the subscription screen.
        statistics.findViewById(R.id.add_subscribe_iv).performClick();
        AlarmSubscribeActivity screen = (AlarmSubscribeActivity) follow(statistics);
        RecyclerView types = screen.findViewById(R.id.recycler_view_alarm);
        // All five alarm types are listed.
        waitUntil("alarm types", () -> types.getAdapter().getItemCount() == 5);
        frame();

        // Nothing chosen: a notice, and nothing is sent.
        tapRow(types, 0);
        tapRow(types, 1);
        screen.findViewById(R.id.sure_btn).performClick();
        frame();
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请至少订阅一项报警") != null);
        // The refused save leaves the stored subscription at [1,2].
        assertEquals("[1,2]", backend.data.getAsJsonObject("subscriptions").get("1").toString());

        tapRow(types, 1); // 进入围栏报警
        tapRow(types, 2); // 离开围栏报警
        screen.findViewById(R.id.sure_btn).performClick();
        // Row 0 stays off and rows 1 and 2 are on, so the stored list becomes [2,3].
        waitUntil("saved", () -> "[2,3]".equals(String.valueOf(backend.data.getAsJsonObject("subscriptions").get("1"))));
        waitUntil("confirmation", () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加订阅成功") != null);

        // A newly launched statistics screen lists only the newly saved types.
        AlarmStatisticsActivity again = launch(AlarmStatisticsActivity.class, null);
        waitUntil("the new types", () -> rows(again).containsKey("离开围栏报警"));
        assertFalse(rows(again).containsKey("超速报警"));
        // The subscription screen opens with the saved types already chosen.
        AlarmSubscribeActivity list = launch(AlarmSubscribeActivity.class, null);
        RecyclerView shown = list.findViewById(R.id.recycler_view_alarm);
        waitUntil("alarm types", () -> shown.getAdapter().getItemCount() == 5);
        frame();
        tapRow(shown, 0); // adds 超速报警 to the saved two
        list.findViewById(R.id.sure_btn).performClick();
        waitUntil("saved", () -> "[1,2,3]".equals(String.valueOf(backend.data.getAsJsonObject("subscriptions").get("1"))));
    }

    @Test
    public void monthlyAndCustomPeriods() {
        AlarmStatisticsActivity screen = open("lisi", 5); // no subscription: every type
        BarChart chart = screen.findViewById(R.id.bar_chart);
        // Segment 1 is monthly; it shows six months, with the current one last.
        tab(screen, R.id.segment_tab_layout, 1);
        waitUntil("months", () -> labels(chart).size() == 6);
        // YearMonth's text has the form year-month, such as 2000-01.
        assertEquals(YearMonth.now().toString(), labels(chart).get(5));
        assertEquals(YearMonth.now().minusMonths(5).toString(), labels(chart).get(0));

        // Segment 2 is custom; it opens the date dialog that pickRange fills in.
        tab(screen, R.id.segment_tab_layout, 2);
        pickRange(screen, LocalDate.now().minusDays(1), LocalDate.now().minusDays(1));
        // A one-day range gives one bar.
        waitUntil("yesterday", () -> labels(chart).size() == 1);
        // Another frame lets the rows redraw for the new range.
        frame();
        assertEquals(YESTERDAY_LABEL, labels(chart).get(0));
        Map<String, String> rows = rows(screen);
        assertEquals("1次 | 共持续30秒", rows.get("超速报警"));
        // Durations over a minute show minutes and seconds: 110 s reads 1分50秒.
        assertEquals("3次 | 共持续1分50秒", rows.get("进入围栏报警"));
        assertEquals("0次 | 共持续0秒", rows.get("离开围栏报警"));
        // Whole minutes keep their seconds: 180 s reads 3分0秒.
        assertEquals("3次 | 共持续3分0秒", rows.get("疲劳驾驶报警"));
        assertEquals("3次 | 共持续3分30秒", rows.get("未密闭报警"));
    }
}
