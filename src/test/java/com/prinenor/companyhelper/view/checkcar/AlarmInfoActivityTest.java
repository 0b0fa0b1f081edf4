/*
 * Checks the alarm detail screen in both of its modes against the backend's seeded alarms. open
 * logs in, launches with the mode's extras and waits until the expected row count arrives. tap
 * selects a row and checks the map's marker and camera, including zoom 13. Each test then checks
 * the texts of the header and the selected row.
 */
package com.prinenor.companyhelper.view.checkcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.view.checkcar.activity.AlarmInfoActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;

/** The alarm detail's timeline, header and map, from the alarm tab (mode 1) and from alarm statistics (mode 2). */
public class AlarmInfoActivityTest extends BackendTest {
    /**
     * The alarms these tests expect fall on yesterday, so each end time is yesterday's last
     * second.
     */
    static final String YESTERDAY = LocalDate.now().minusDays(1).toString();

    private AlarmInfoActivity open(Bundle extras, int rows) {
        loginAs("admin");
        AlarmInfoActivity alarms = launch(AlarmInfoActivity.class, extras);
        RecyclerView list = alarms.findViewById(R.id.alarm_list);
        // The adapter may only be set once the reply arrives, so it is null-checked before its
        // rows are counted.
        waitUntil(rows + " alarms", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return alarms;
    }

    /** Taps a row (its layout names onItemClick) and lets the map move: one marker, centred on that alarm. */
    private static void tap(AlarmInfoActivity alarms, int row, double lat, double lon) {
        RecyclerView list = alarms.findViewById(R.id.alarm_list);
        list.scrollToPosition(row);
        // 100 ms of looper time lays out the scrolled row, so its view holder exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // 1100 ms of looper time lets the map's camera move finish before the marker and camera
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        AMap map = ((MapView) alarms.findViewById(R.id.map)).getMap();
        List<Marker> markers = map.getMapScreenMarkers();
        assertEquals(1, markers.size());
        // Both the marker position and the camera target must match the alarm to within 1e-6
        // degrees.
        for (LatLng at : new LatLng[]{markers.get(0).getPosition(), map.getCameraPosition().target}) {
            assertEquals(lat, at.latitude, 1e-6);
            assertEquals(lon, at.longitude, 1e-6);
        }
        assertEquals(13f, map.getCameraPosition().zoom, 0.01);
    }

    @Test
    public void vehicleAlarmsShowTheLatestFirstAndATappedOne() {
        Bundle extras = new Bundle();
        extras.putInt(AlarmInfoActivity.IS_INFO_OR_STATISTICS, 1);
        // An empty type id asks for all of the vehicle's alarms.
        extras.putString(AlarmInfoActivity.ALARM_TYPE_ID, "");
        extras.putString(AlarmInfoActivity.ALARM_VEHICLE_NO, "粤B12345");
        extras.putString(AlarmInfoActivity.ALARM_END_DATE_TIME, YESTERDAY + " 23:59:59");
        AlarmInfoActivity alarms = open(extras, 2);
        // Row 0 is numbered 第1次报警 and carries the 08:40 alarm, so the newest alarm leads the list.
        assertTrue(shows(alarms, "第1次报警") && shows(alarms, YESTERDAY + " 08:40:00") && shows(alarms, "持续40秒")
                && shows(alarms, "深圳市福田区梅观高速"));

        tap(alarms, 1, 22.574797, 113.941333);
        assertTrue(shows(alarms, "第2次报警") && shows(alarms, "持续30秒") && shows(alarms, "深圳市罗湖区滨河大道"));

        // A row view that was the last one's shows the line again when it is reused for another row.
        RecyclerView list = alarms.findViewById(R.id.alarm_list);
        // The same holder is bound to row 1, the last of two, and then to row 0. This checks that
        // binding sets the line's visibility for every row instead of only hiding it.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(row, 1);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.last_vertical_line).getVisibility());

        // Leaving the screen clears its map.
        MapView map = alarms.findViewById(R.id.map);
        // started is the controller launch created for this screen.
        started.pause().stop().destroy();
        assertTrue(map.getMap().getMapScreenMarkers().isEmpty());
    }

    @Test
    public void fleetAlarmsOfATypeShowTheirVehicles() {
        Bundle extras = new Bundle();
        extras.putInt(AlarmInfoActivity.IS_INFO_OR_STATISTICS, 2);
        extras.putString(AlarmInfoActivity.ALARM_STATISTICS_TYPE_ID, "2");
        extras.putString(AlarmInfoActivity.ALARM_STATISTICS_TITLE, "进入围栏报警");
        extras.putString(AlarmInfoActivity.ALARM_STATISTICS_END_DATE_TIME, YESTERDAY + " 23:59:59");
        AlarmInfoActivity alarms = open(extras, 3);
        // In mode 2 the header shows the title passed in the extras, and the rows name vehicles.
        assertTrue(shows(alarms, "进入围栏报警") && shows(alarms, "粤B56789") && shows(alarms, "3"));

        tap(alarms, 2, 22.550131, 114.071);
        assertTrue(shows(alarms, "粤B23456") && shows(alarms, "持续40秒") && shows(alarms, "深圳市龙华区福龙路"));
    }
}
