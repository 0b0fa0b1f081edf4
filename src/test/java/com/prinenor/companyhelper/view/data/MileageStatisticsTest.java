/*
 * Checks the mileage statistics screen: the day, month and custom tabs, the totals and bar chart
 * each period loads, and a per-vehicle panel that slides open. open() waits for the default view's
 * seven bars. panel() clicks the opener and advances the main looper 600 ms so the slide finishes
 * before heights are read. list() is the panel's RecyclerView. The h1000dp qualifier leaves room
 * for the panel's rows. The last test removes and then restores the login session to bring up the
 * list's error view and its retry.
 */
package com.prinenor.companyhelper.view.data;

import static com.prinenor.companyhelper.view.data.AlarmStatisticsTest.labels;
import static com.prinenor.companyhelper.view.data.AlarmStatisticsTest.pickRange;
import static com.prinenor.companyhelper.view.data.AlarmStatisticsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;
import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.view.data.activity.MileageStatisticsActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Fleet mileage per period, and the per-vehicle panel (tall enough for its rows). */
@Config(qualifiers = "h1000dp")
public class MileageStatisticsTest extends BackendTest {

    /**
     * Returns the current text of the TextView with this id.
     */
    private static String text(MileageStatisticsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private MileageStatisticsActivity open() {
        loginAs("admin");
        MileageStatisticsActivity screen = launch(MileageStatisticsActivity.class, null);
        // The screen opens on the daily view, which has seven bars.
        waitUntil("daily chart", () -> labels(screen.findViewById(R.id.bar_chart)).size() == 7);
        return screen;
    }

    private static void panel(MileageStatisticsActivity screen) {
        screen.findViewById(R.id.to_perday_statistics_list).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static RecyclerView list(MileageStatisticsActivity screen) {
        return screen.findViewById(R.id.rv_statistics_list);
    }

    @Test
    public void customDayTotalsChartAndVehiclePanel() {
        MileageStatisticsActivity screen = open();
        assertEquals("今天", text(screen, R.id.tv_data));
        LocalDate yesterday = LocalDate.now().minusDays(1);
        tab(screen, R.id.segment_tab_layout, 2);
        pickRange(screen, yesterday, yesterday);
        // A custom range is shown as its start and end joined by 至, here the same day twice.
        waitUntil("custom totals", () -> text(screen, R.id.tv_data).equals(yesterday + "至" + yesterday));
        assertEquals("135", text(screen, R.id.tv_total_mileage)); // both trips of the 5 trucks that report
        // 135 km at 30 L per 100 km gives 135 × 0.3 = 40.5 L, which is shown as 41.
        assertEquals("41", text(screen, R.id.tv_total_oil)); // 30 L per 100 km
        assertEquals(1, labels(screen.findViewById(R.id.bar_chart)).size());

        panel(screen);
        // A non-zero height means the panel is open.
        assertTrue(screen.findViewById(R.id.linear_layout_ms).getHeight() > 0);
        waitUntil("vehicles", () -> list(screen).getAdapter().getItemCount() == 5);
        frame();
        assertTrue(shows(screen, "粤B12345"));
        // Per-vehicle mileage is shown with one decimal place.
        assertTrue(shows(screen, "38.0"));

        // Pulling the list down at its top closes the panel.
        long t = SystemClock.uptimeMillis();
        // The drag goes down from y 100 through 150, 200, 250 and 300, and each move is stamped y
        // ms after the down, so it is a steady 200 px pull with the list at its top.
        list(screen).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 300; y += 50) {
            list(screen).dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The panel is closed when its height is back to zero.
        assertEquals(0, screen.findViewById(R.id.linear_layout_ms).getHeight());
    }

    @Test
    public void monthlyPeriodEmptyRangeAndRetryAfterAnError() {
        MileageStatisticsActivity screen = open();
        BarChart chart = screen.findViewById(R.id.bar_chart);
        tab(screen, R.id.segment_tab_layout, 1);
        // The month tab shows six months; the last label is the current month in yyyy-MM form.
        waitUntil("months", () -> labels(chart).size() == 6);
        assertEquals("本月", text(screen, R.id.tv_data));
        assertEquals(YearMonth.now().toString(), labels(chart).get(5));

        tab(screen, R.id.segment_tab_layout, 2);
        pickRange(screen, LocalDate.of(2020, 1, 1), LocalDate.of(2020, 1, 3));
        // A range with nothing driven still gives one bar per day: three here.
        waitUntil("nothing driven", () -> labels(chart).size() == 3);
        assertEquals("0", text(screen, R.id.tv_total_mileage));
        panel(screen);
        waitUntil("no data view", () -> shows(screen, "暂无数据"));

        // The session lapses: the list fails and offers a retry, which works once it is back.
        String token = AppApplication.preferencesUtils.get("token", "");
        // Removing the token's entry makes the next panel request fail, because the session is
        // gone.
        JsonObject user = backend.sessions.remove(token);
        panel(screen);
        waitUntil("error view", () -> shows(screen, "加载失败"));
        backend.sessions.put(token, user);
        ((View) find(screen.getWindow().getDecorView(), "点击重试").getParent()).performClick();
        // The session is restored before the retry is clicked, so the retried request succeeds and
        // shows the empty view.
        waitUntil("retried", () -> shows(screen, "暂无数据"));
    }
}
