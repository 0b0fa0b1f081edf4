/*
 * Exercises the vehicle's track tab, the trajectory search screen and the playback screen against
 * the test backend, whose GPS points addPoint appends per device and day offset. trackTab opens a
 * vehicle's detail on its track tab. rows and texts flatten the visible rows into "|"-separated
 * text that waitForRows compares, pickDay answers the date picker, and trip builds one expected
 * trip row. playback launches the playback of a fixed 08:00-09:00 trip of 粤B12345 and checks the
 * drawn line before each playback test. play advances the main looper's clock so the timed
 * playback steps run.
 */
package com.prinenor.companyhelper.view.checkcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.MapContent;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.view.checkcar.activity.CheckCarBaseInformationActivity;
import com.prinenor.companyhelper.view.checkcar.activity.HistoryTrajectoryActivity;
import com.prinenor.companyhelper.view.checkcar.activity.HistoryTrajectorySearchActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The track tab, the trajectory search, the playback, and the trip, date, paging and seek rules they rest on. */
public class TrajectoryTest extends BackendTest {
    /**
     * LocalDate's toString gives the ISO year-month-day form the screens show, so it joins
     * straight into expected texts. It is read once, when the class loads.
     */
    private static final String TODAY = LocalDate.now().toString();

    /** The vehicle row's way into the detail screen, then its track tab. */
    private RecyclerView trackTab(String plate, String deviceNo) {
        loginAs("admin");
        CheckCarBaseInformationActivity detail = openVehicleDetail(plate, deviceNo);
        // The tab loads its trips asynchronously, so the callers wait for the rows.
        detail.findViewById(R.id.rb_historical_trajectory).performClick();
        idle();
        return detail.findViewById(R.id.history_list);
    }

    /** The visible texts of each row, "|"-separated, one row a line. */
    private static String rows(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(texts(list.getChildAt(i))).append('\n');
        }
        return text.toString();
    }

    private static String texts(View view) {
        // A hidden view adds nothing, and neither does anything inside it, so rows lists only what
        // is shown.
        if (view.getVisibility() != View.VISIBLE) return "";
        // TextView subclasses such as buttons and check boxes end the descent here, giving their
        // own text followed by "|".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder text = new StringBuilder();
        // The instanceof test in the loop condition stops at once for a plain view, which then
        // contributes an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static void waitForRows(RecyclerView list, String expected) {
        try {
            waitUntil(expected, () -> rows(list).equals(expected));
        } catch (AssertionError e) {
            // On timeout the equality is asserted again, so the failure shows the expected and
            // actual rows side by side instead of only the wait's message.
            assertEquals(expected, rows(list));
        }
    }

    private static void pickDay(LocalDate day) {
        // The first date picker that is showing gets the answer; pickers already closed are
        // skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof DatePickerDialog && dialog.isShowing()) {
                ((DatePickerDialog) dialog).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
                ((DatePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // Idling runs the picker's callback before the caller starts waiting.
                idle();
                return;
            }
        }
        throw new AssertionError("no date picker");
    }

    private static String trip(int km, String day, String from, String to, String start, String end) {
        // For example, trip(10, day, "06:00:00", "06:10:00", "甲", "乙") gives "总里程：10km|", then the
        // day with 06:00:00至 and the day with 06:10:00, then "|起点：|甲|终点：|乙|" and a newline. That
        // is exactly how texts flattens a row.
        return "总里程：" + km + "km|" + day + " " + from + "至" + day + " " + to + "|起点：|" + start + "|终点：|" + end + "|\n";
    }

    @Test
    public void trackTabListsTheTripsPicksADayAndOpensThePlayback() {
        RecyclerView list = trackTab("粤B12345", "860001");
        // Today's two trips come newest first.
        waitForRows(list, trip(19, TODAY, "14:00:00", "15:00:00", "深圳市福田区皇岗路", "深圳市罗湖区梅观高速")
                + trip(19, TODAY, "08:00:00", "09:00:00", "深圳市福田区深南大道", "深圳市罗湖区皇岗路"));

        Activity detail = (Activity) list.getContext();
        detail.findViewById(R.id.trajectory_time_switch).performClick();
        String yesterday = LocalDate.now().minusDays(1).toString();
        pickDay(LocalDate.now().minusDays(1));
        waitForRows(list, trip(19, yesterday, "14:00:00", "15:00:00", "深圳市福田区皇岗路", "深圳市罗湖区梅观高速")
                + trip(19, yesterday, "08:00:00", "09:00:00", "深圳市福田区深南大道", "深圳市罗湖区皇岗路"));

        // Child 1 is yesterday's 08:00 trip. Its fields go to the playback as extras, with the
        // dates in a +08:00 offset form.
        list.getChildAt(1).performClick();
        Intent playback = shadowOf(detail).getNextStartedActivity();
        assertEquals(HistoryTrajectoryActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals("粤B12345", playback.getStringExtra("vehicleNoTrajectory"));
        assertEquals(19, playback.getIntExtra("mileageTrajectory", 0));
        assertEquals(yesterday + "T08:00:00+08:00", playback.getStringExtra("startDateTrajectory"));
        assertEquals(yesterday + "T09:00:00+08:00", playback.getStringExtra("endDateTrajectory"));
        assertEquals("深圳市福田区深南大道", playback.getStringExtra("startAddressTrajectory"));
        assertEquals("深圳市罗湖区皇岗路", playback.getStringExtra("endAddressTrajectory"));
    }

    @Test
    public void searchSuggestsPlatesAndListsTheDaysTotals() {
        loginAs("admin");
        HistoryTrajectorySearchActivity search = launch(HistoryTrajectorySearchActivity.class, null);
        RecyclerView results = search.findViewById(R.id.history_list);
        // The search screen opens by listing today's five vehicles before anything is typed.
        waitUntil("today's vehicles", () -> results.getAdapter().getItemCount() == 5);

        EditText plate = search.findViewById(R.id.et_vehicle_number);
        // "b1" finds the uppercase 粤B12345, so suggestions ignore case.
        plate.setText("b1");
        RecyclerView suggestions = search.findViewById(R.id.list_rv);
        waitForRows(suggestions, "粤B12345|\n");
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        suggestions.getChildAt(0).performClick();
        assertEquals("粤B12345", plate.getText().toString());
        assertEquals(View.GONE, suggestions.getVisibility());

        search.findViewById(R.id.search_btn).performClick();
        // The day's row sums both trips (19 + 19 = 38 km) and runs from the first trip's 08:00
        // start to the last trip's 15:00 end. It takes its start address from the first trip and
        // its end address from the last.
        waitForRows(results, "粤B12345|总里程：38km|" + TODAY + " 08:00:00至" + TODAY + " 15:00:00|起点：|深圳市福田区深南大道|终点：|深圳市罗湖区梅观高速|\n");
        results.getChildAt(0).performClick();
        Intent playback = shadowOf(search).getNextStartedActivity();
        assertEquals(HistoryTrajectoryActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(38, playback.getIntExtra("mileageTrajectory", 0));
        assertEquals(TODAY + "T15:00:00+08:00", playback.getStringExtra("endDateTrajectory"));
    }

    private HistoryTrajectoryActivity playback(String day, int points) {
        loginAs("admin");
        Bundle extras = new Bundle();
        extras.putString("vehicleNoTrajectory", "粤B12345");
        extras.putInt("mileageTrajectory", 19);
        extras.putString("startDateTrajectory", day + "T08:00:00+08:00");
        extras.putString("endDateTrajectory", day + "T09:00:00+08:00");
        extras.putString("startAddressTrajectory", "深圳市福田区深南大道");
        extras.putString("endAddressTrajectory", "深圳市罗湖区皇岗路");
        HistoryTrajectoryActivity playback = launch(HistoryTrajectoryActivity.class, extras);
        MapView map = playback.findViewById(R.id.map);
        // The line is drawn only after the track arrives, so the test waits for it.
        waitUntil("track", () -> MapContent.polylines(map).size() == 1);
        // Only the points between the trip's start and end: the line, origin, destination and moving marker.
        assertEquals(points, MapContent.polylines(map).get(0).getPoints().size());
        assertEquals(3, MapContent.markers(map).size());
        // The camera takes in the whole line, its last point too.
        for (LatLng point : MapContent.polylines(map).get(0).getPoints()) {
            // Each point's screen position must fall inside the view's width and height.
            Point at = map.getMap().getProjection().toScreenLocation(point);
            assertTrue(point + " at " + at, at.x >= 0 && at.y >= 0 && at.x <= map.getWidth() && at.y <= map.getHeight());
        }
        return playback;
    }

    @Test
    public void aTwoPointTripIsWhollyOnTheMapUntilLeft() {
        // Two points two days back, 0.09° of latitude apart, make a trip of just two points; day
        // -2 pairs with minusDays(2) below.
        addPoint("860001", -2, "08:00:00", 22.00, 30, "甲");
        addPoint("860001", -2, "08:10:00", 22.09, 30, "乙");
        MapView map = playback(LocalDate.now().minusDays(2).toString(), 2).findViewById(R.id.map);
        // Leaving the screen clears its map.
        started.pause().stop().destroy();
        assertTrue(MapContent.polylines(map).isEmpty());
    }

    private static void play(Duration time) {
        // idleFor advances the main looper's clock by the given time and runs the tasks that fall
        // due, so no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void playbackMovesPausesResumesAndRunsAgain() {
        // Today's trip of 粤B12345 has seven points between 08:00 and 09:00.
        HistoryTrajectoryActivity playback = playback(TODAY, 7);
        assertEquals("0km/h", text(playback, R.id.tv_speed));
        View playPause = playback.findViewById(R.id.play_pause);
        // The play control is a CheckBox drawn without its box, and its checked state stands for
        // playing.
        assertNull("no check box beside the play image", ((CheckBox) playPause).getButtonDrawable());

        playPause.performClick();
        // Fifteen seconds are about half the run, so the run time must lie between the second and
        // the sixth point.
        play(Duration.ofSeconds(15));
        String paused = text(playback, R.id.run_time);
        assertTrue(paused, paused.compareTo("08:10:00") >= 0 && paused.compareTo("08:50:00") <= 0);
        assertTrue(!"0km/h".equals(text(playback, R.id.tv_speed)));
        // The current-time label is the day joined with the run time.
        assertEquals(TODAY + " " + paused, text(playback, R.id.tv_current_time));
        assertEquals("粤B12345", text(playback, R.id.tv_vehicle_num));
        assertEquals("09:00:00", text(playback, R.id.total_time));

        playPause.performClick();
        // While paused, ten seconds pass without the run time changing.
        play(Duration.ofSeconds(10));
        assertEquals(paused, text(playback, R.id.run_time));

        playPause.performClick();
        // LocalTime prints whole minutes without seconds, hence the ":00" appended below. A pause
        // at 08:30:00 becomes 08:40, then 08:40:00.
        play(Duration.ofSeconds(1));
        // Resumes at the next point, with half the run still to go.
        assertEquals(LocalTime.parse(paused).plusMinutes(10).toString() + ":00", text(playback, R.id.run_time));
        assertEquals(View.GONE, playback.findViewById(R.id.run_again).getVisibility());
        // Sixteen more seconds finish the second half, so the run-again button shows and the run
        // time reaches the trip's end.
        play(Duration.ofSeconds(16));
        assertEquals(View.VISIBLE, playback.findViewById(R.id.run_again).getVisibility());
        assertEquals("09:00:00", text(playback, R.id.run_time));
        assertEquals("深圳市罗湖区皇岗路", text(playback, R.id.tv_location));
        assertAtDestination(playback);
        assertFalse("the run's end unchecks play", ((CheckBox) playPause).isChecked());

        playback.findViewById(R.id.run_again).performClick();
        // Run again hides the button and puts the seek bar back to 0 without starting play, so
        // play is tapped next.
        assertEquals(View.GONE, playback.findViewById(R.id.run_again).getVisibility());
        assertEquals(0, ((SeekBar) playback.findViewById(R.id.seekBar)).getProgress());
        playPause.performClick();
        play(Duration.ofSeconds(2));
        // Two seconds in, the run still stands at the first point.
        assertEquals("08:00:00", text(playback, R.id.run_time));
        play(Duration.ofSeconds(25));
        // At 27 s the run is not over and at 31 s it is, so a whole run lasts between the two.
        assertEquals(View.GONE, playback.findViewById(R.id.run_again).getVisibility());
        play(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, playback.findViewById(R.id.run_again).getVisibility());
        assertAtDestination(playback);
    }

    /** The moving marker (the last one added) stands on the track's last point. */
    private static void assertAtDestination(HistoryTrajectoryActivity playback) {
        MapView map = playback.findViewById(R.id.map);
        List<LatLng> track = MapContent.polylines(map).get(0).getPoints();
        List<Marker> markers = MapContent.markers(map);
        LatLng end = track.get(track.size() - 1);
        LatLng at = markers.get(markers.size() - 1).getPosition();
        // Both coordinates are compared as text, so the match is exact and a failure shows both
        // points.
        assertEquals(end.latitude + "," + end.longitude, at.latitude + "," + at.longitude);
    }

    private void addPoint(String deviceNo, int day, String time, double lat, int speed, String address) {
        // Points live in the backend data's "gps" object, one array per device number. The array
        // is created with the first point for that device.
        JsonObject gps = backend.data.getAsJsonObject("gps");
        if (!gps.has(deviceNo)) gps.add(deviceNo, new JsonArray());
        JsonObject point = new JsonObject();
        // Day is an offset from today, where -2 means two days ago; the tests pair it with
        // minusDays.
        point.addProperty("Day", day);
        point.addProperty("Time", time);
        point.addProperty("Lat", lat);
        // The longitude is fixed, so points differ only in latitude and distances run along one
        // meridian.
        point.addProperty("Lon", 114.0);
        point.addProperty("Speed", speed);
        point.addProperty("Address", address);
        gps.getAsJsonArray(deviceNo).add(point);
    }

    /**
     * The taller screen lets all three rows be laid out, since rows reads only the list's attached
     * children.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void tripsEndAtStopsSilencesAndTheDaysLastPoint() {
        // 0.09 degrees of latitude are 10 km.
        addPoint("860001", -2, "06:00:00", 22.00, 30, "甲");
        // The 50 minutes between 06:10 and 07:00 end the first trip at 乙, 0.09° or 10 km from 甲.
        addPoint("860001", -2, "06:10:00", 22.09, 30, "乙");
        addPoint("860001", -2, "07:00:00", 22.09, 30, "丙");
        // Speed 0 at 07:10 ends the second trip at 丁, 0.18° or 20 km from 丙.
        addPoint("860001", -2, "07:10:00", 22.27, 0, "丁");
        // The next trip starts at 戊 and runs to 庚, the day's last point, 0.27° or 30 km.
        addPoint("860001", -2, "07:20:00", 22.27, 0, "戊");
        addPoint("860001", -2, "07:30:00", 22.36, 40, "己");
        addPoint("860001", -2, "07:40:00", 22.54, 40, "庚");
        RecyclerView list = trackTab("粤B12345", "860001");
        // The day switch waits until today's first load is done.
        waitUntil("today's trips", () -> list.getAdapter().getItemCount() == 2);
        ((Activity) list.getContext()).findViewById(R.id.trajectory_time_switch).performClick();
        pickDay(LocalDate.now().minusDays(2));
        String day = LocalDate.now().minusDays(2).toString();
        waitForRows(list, trip(30, day, "07:20:00", "07:40:00", "戊", "庚")
                + trip(20, day, "07:00:00", "07:10:00", "丙", "丁")
                + trip(10, day, "06:00:00", "06:10:00", "甲", "乙"));
    }

    @Test
    public void trackTabRetriesFromItsEmptyAndErrorViewsAndLoadsMore() {
        // 粤BD6789 has no trips today, so the list holds only the empty view.
        RecyclerView list = trackTab("粤BD6789", "860006");
        waitForRows(list, "暂无数据|点击刷新|\n");

        // Clearing the backend's sessions ends the login, so the refresh from the empty view
        // fails.
        backend.sessions.clear();
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        waitForRows(list, "加载失败|点击重试|\n");

        for (int k = 0; k < 25; k++) {
            // Starting from 01:00, each of the 25 trips begins 30 minutes after the one before,
            // and ":00" completes LocalTime's "01:00" form. Trip k stops at 站k, moves through 路k
            // and stops at 场k, covering 20 minutes and 0.2° of latitude, about 22 km.
            LocalTime start = LocalTime.of(1, 0).plusMinutes(30 * k);
            addPoint("860006", -1, start + ":00", 22.5, 0, "站" + k);
            addPoint("860006", -1, start.plusMinutes(10) + ":00", 22.6, 50, "路" + k);
            addPoint("860006", -1, start.plusMinutes(20) + ":00", 22.7, 0, "场" + k);
        }
        loginAs("admin");
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        // Yesterday's new points leave today's list untouched, so it stays empty after a retry
        // that succeeds.
        waitForRows(list, "暂无数据|点击刷新|\n");

        // A picked day's trips in pages; a next page that fails is retried from the first page.
        ((Activity) list.getContext()).findViewById(R.id.trajectory_time_switch).performClick();
        pickDay(LocalDate.now().minusDays(1));
        // Twenty rows fill the first page of the 25 trips.
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 20);
        // The newest trip, k = 24, starts at 01:00 plus 720 minutes, which is 13:00, and ends at
        // 13:20.
        assertTrue(rows(list), rows(list).startsWith(trip(22, LocalDate.now().minusDays(1).toString(), "13:00:00", "13:20:00", "站24", "场24")));
        // With the login gone the next page fails, and the list then shows only the retry row.
        backend.sessions.clear();
        list.scrollToPosition(19);
        waitForRows(list, "加载失败|点击重试|\n");
        loginAs("admin");
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        // The retry starts over from the first page instead of loading page two.
        waitUntil("first page again", () -> list.getAdapter().getItemCount() == 20);

        list.scrollToPosition(19);
        // The second page adds the last five trips.
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 25);
        list.scrollToPosition(24);
        // Scrolling to the end asks for nothing more, so the count stays at 25.
        idle();
        assertEquals(25, list.getAdapter().getItemCount());
        // Only the first trip's row hides its upper line, in rows whose views were the first's too.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(list.getChildAdapterPosition(row) == 0 ? View.GONE : View.VISIBLE,
                    row.findViewById(R.id.up_vertical_line).getVisibility());
        }
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is looked at, and only while it is showing; find searches its
        // decor view for the text.
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void searchNeedsAPlateAndTakesThePickedDay() {
        loginAs("admin");
        HistoryTrajectorySearchActivity search = launch(HistoryTrajectorySearchActivity.class, null);
        RecyclerView results = search.findViewById(R.id.history_list);
        waitUntil("today's vehicles", () -> results.getAdapter().getItemCount() == 5);

        // With the plate field empty, the search shows this notice.
        search.findViewById(R.id.search_btn).performClick();
        assertTrue(dialogShows("请输入车牌号"));
        idle();

        ((EditText) search.findViewById(R.id.et_vehicle_number)).setText("粤B2");
        // The start-date label opens the date picker that pickDay answers, and the label then
        // shows the picked day.
        search.findViewById(R.id.tv_start_date).performClick();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        pickDay(yesterday);
        assertEquals(yesterday.toString(), text(search, R.id.tv_start_date));
        search.findViewById(R.id.search_btn).performClick();
        // "粤B2" matches 粤B23456 alone, and its totals for yesterday are 11 km from 08:00 to 15:00.
        waitForRows(results, "粤B23456|总里程：11km|" + yesterday + " 08:00:00至" + yesterday
                + " 15:00:00|起点：|深圳市南山区北环大道|终点：|深圳市龙华区新洲路|\n");

        ((EditText) search.findViewById(R.id.et_vehicle_number)).setText("粤X");
        search.findViewById(R.id.search_btn).performClick();
        // A plate that matches no vehicle gives the empty view.
        waitForRows(results, "暂无数据|点击刷新|\n");
    }

    @Test
    public void seekRestartsThePlaybackFromItsPoint() {
        HistoryTrajectoryActivity playback = playback(LocalDate.now().minusDays(1).toString(), 7);
        SeekBar seekBar = playback.findViewById(R.id.seekBar);
        // The progress is set first, then the listener gets the start and end of a touch as a drag
        // would give them, so the playback moves on the release.
        seekBar.setProgress(50);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        listener.onStopTrackingTouch(seekBar);
        play(Duration.ofMillis(100));
        // Progress 50 lands on the 08:10:00 point, and the seek leaves play on.
        assertEquals("08:10:00", text(playback, R.id.run_time));
        assertTrue(((CheckBox) playback.findViewById(R.id.play_pause)).isChecked());
        // The rest plays in the rest of the 30 s.
        play(Duration.ofSeconds(16));
        assertEquals(View.VISIBLE, playback.findViewById(R.id.run_again).getVisibility());
        assertEquals("09:00:00", text(playback, R.id.run_time));
    }
}
