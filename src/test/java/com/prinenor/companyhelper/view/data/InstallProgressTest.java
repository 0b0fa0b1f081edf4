/*
 * Drives the install-progress screen through its day, year and custom periods, checking the
 * two-bar chart, the title and the list, then follows a list row into the vehicle detail and its
 * photo viewer. open() logs in, launches the screen and returns only once the chart has x labels.
 * tapBar() first renders the chart so its content rectangle is laid out, then taps inside one x
 * slot. The labels, tab and pickRange helpers are shared statics from AlarmStatisticsTest. The
 * assertions rely on report data placed at fixed day offsets from today, such as an install twelve
 * days back.
 */
package com.prinenor.companyhelper.view.data;

import static com.prinenor.companyhelper.view.data.AlarmStatisticsTest.labels;
import static com.prinenor.companyhelper.view.data.AlarmStatisticsTest.pickRange;
import static com.prinenor.companyhelper.view.data.AlarmStatisticsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.mikephil.charting.charts.BarChart;
import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.view.data.activity.InstallProgressActivity;
import com.prinenor.companyhelper.view.data.activity.InstallVehicleDetailActivity;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

import org.junit.Test;

/** Install reports per period as a two-bar chart and list, and an installed vehicle's detail with photos. */
public class InstallProgressTest extends BackendTest {

    private InstallProgressActivity open() {
        loginAs("admin");
        InstallProgressActivity screen = launch(InstallProgressActivity.class, null);
        waitUntil("report", () -> !labels(chart(screen)).isEmpty());
        // One frame after the labels appear lets the title and list below the chart draw from the
        // same report.
        frame();
        return screen;
    }

    private static BarChart chart(Activity screen) {
        return screen.findViewById(R.id.chart);
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Taps the first bar of x `index`, where the chart last drew it. */
    private static void tapBar(BarChart chart, int index) {
        // Drawing into a throwaway bitmap makes the chart lay out before the tap is aimed, so the
        // content rect read next matches where the bars are.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        RectF content = chart.getViewPortHandler().getContentRect();
        // Each x label gets an equal slot of the content width: 32 labels over 640 px give 20 px
        // slots.
        float slot = content.width() / labels(chart).size();
        // The 0.4 offset aims left of the slot centre, at the first bar of the pair: index 5 with
        // 20 px slots lands at left + 5.4 × 20 = left + 108.
        float x = content.left + (index + 0.4f) * slot;
        // Down and up share a down time and are 10 ms apart at one point, so the chart reads them
        // as one short tap.
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, content.centerY(), 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, content.centerY(), 0));
        frame();
    }

    @Test
    public void installedVehicleOpensWithItsPhotos() {
        InstallProgressActivity screen = open();
        // The day tab starts one month back, and the chart has one label per day, counting both
        // ends.
        LocalDate first = LocalDate.now().minusMonths(1);
        assertEquals(ChronoUnit.DAYS.between(first, LocalDate.now()) + 1, labels(chart(screen)).size());
        LocalDate installed = LocalDate.now().minusDays(12); // 粤B23456's install
        // A bar's index is its day's offset from the first label.
        tapBar(chart(screen), (int) ChronoUnit.DAYS.between(first, installed));
        assertEquals(installed + " 安装信息", title(screen));
        assertTrue(shows(screen, "粤B23456"));
        assertTrue(shows(screen, "860*****"));
        assertTrue(shows(screen, "已安装"));

        ((RecyclerView) screen.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row click must start the vehicle detail; the cast fails if any other activity was
        // started.
        InstallVehicleDetailActivity detail = (InstallVehicleDetailActivity) follow(screen);
        // The detail fills in after a request, so the device number appearing marks it loaded.
        waitUntil("detail", () -> shows(detail, "860002"));
        assertTrue(shows(detail, "粤B23456"));
        // The install time is shown with a zero time of day.
        assertTrue(shows(detail, installed + " 00:00:00"));
        assertTrue(shows(detail, "已安装"));
        ViewGroup pictures = detail.findViewById(R.id.l_pictures);
        assertEquals(1, pictures.getChildCount());
        ImageView thumb = (ImageView) pictures.getChildAt(0);
        // The thumbnail has no drawable until its image arrives.
        waitUntil("photo from the server", () -> thumb.getDrawable() != null);

        thumb.performClick();
        ViewGroup content = detail.findViewById(android.R.id.content);
        // The viewer is taken as the last child of the content frame, so it has to have been added
        // on top of the layout.
        ImageWatcher watcher = (ImageWatcher) content.getChildAt(content.getChildCount() - 1);
        assertTrue(watcher.isShown());
        // The first back closes only the viewer; the second one finishes the activity.
        detail.onBackPressed();
        assertFalse(watcher.isShown());
        assertFalse(detail.isFinishing());
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void yearAndCustomPeriods() {
        InstallProgressActivity screen = open();
        tab(screen, R.id.tab_layout, 1);
        // The year tab has one bar per month so far: in a July run, months is 7 and the labels run
        // from 1月 to 7月.
        int months = YearMonth.now().getMonthValue();
        waitUntil("months", () -> labels(chart(screen)).size() == months);
        assertEquals("1月", labels(chart(screen)).get(0));
        assertEquals(months + "月", labels(chart(screen)).get(months - 1));
        // Before any tap, the year view's title names January.
        assertEquals(LocalDate.now().getYear() + "年1月 安装信息", title(screen));
        assertTrue(shows(screen, "本年每月安装情况"));

        LocalDate reported = LocalDate.now().minusDays(3); // 粤BD6789, not installed yet
        tab(screen, R.id.tab_layout, 2);
        // The same day at both ends of the range gives a single label.
        pickRange(screen, reported, reported);
        waitUntil("one day", () -> labels(chart(screen)).size() == 1);
        frame();
        assertEquals(reported + " 安装信息", title(screen));
        assertTrue(shows(screen, "粤BD6789"));
        assertTrue(shows(screen, "未安装"));
        // A row that is not installed has no 设备号： field.
        assertFalse(shows(screen, "设备号："));
        ((RecyclerView) screen.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping a row that is not installed starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The year's bars, then the custom picker closed with no range: a bar still reads as a month.
        tab(screen, R.id.tab_layout, 1);
        // Waiting for the first label to return to 1月 ensures the year's bars are back before the
        // picker is reopened.
        waitUntil("months again", () -> labels(chart(screen)).get(0).equals("1月"));
        tab(screen, R.id.tab_layout, 2);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ViewDialogFragment"))
                .getDialog().findViewById(R.id.bt_cancel).performClick();
        frame();
        // Because the picker was cancelled, the chart still holds the year's bars, so bar 0 sets
        // the title to January of this year.
        tapBar(chart(screen), 0);
        assertEquals(LocalDate.now().getYear() + "年1月 安装信息", title(screen));

        // A period the server has nothing for: no bars, no rows, no title.
        backend.on("/api/Vehicle/GetVehicleInstallReport", call -> new ArrayList<>());
        // From here on, every install-report request returns an empty array.
        tab(screen, R.id.tab_layout, 0);
        waitUntil("no bars", () -> labels(chart(screen)).isEmpty());
        assertEquals("", title(screen));
        // The adapter still holds one item when the report has no rows.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
