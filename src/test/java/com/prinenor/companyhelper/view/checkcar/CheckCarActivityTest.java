/*
 * Goes from the home screen to the fleet map, with five devices parked near each other. It checks
 * the counts card, how the map groups nearby cars into markers, the single car card and the detail
 * it asks for, zooming into a pair, the map settings, and the status flags each search button
 * passes on. park writes a one-point GPS track into the backend data, tap turns a LatLng into a
 * touch on the map view, and groups reads the plates behind each car marker.
 */
package com.prinenor.companyhelper.view.checkcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import backend.BackendServer;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.entity.responseentity.HomeMapCarListResEntity.DataBean.ListBean;
import com.prinenor.companyhelper.view.checkcar.activity.CheckCarActivity;
import com.prinenor.companyhelper.view.checkcar.activity.CheckCarBaseInformationActivity;
import com.prinenor.companyhelper.view.checkcar.activity.SearchCarActivity;
import com.prinenor.companyhelper.view.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Home > the fleet map: counts card, cars in clusters, a car's card and its detail, the drawer, the buttons. */
public class CheckCarActivityTest extends BackendTest {

    /** Parks a device at one point, yesterday noon, so that it is its latest one at any time of day. */
    static void park(BackendServer backend, String deviceNo, double lat, double lon, String address) {
        JsonObject point = new JsonObject();
        point.addProperty("Day", -1);
        point.addProperty("Time", "12:00:00");
        point.addProperty("Lat", lat);
        point.addProperty("Lon", lon);
        point.addProperty("Speed", 0);
        point.addProperty("Address", address);
        JsonArray track = new JsonArray();
        track.add(point);
        // JsonObject.add replaces any track already stored for the device, so this point is its
        // only one.
        backend.data.getAsJsonObject("gps").add(deviceNo, track);
    }

    static void tap(MapView view, LatLng at) {
        // The projection gives the pixel where the point is drawn, so the touch lands on whatever
        // marker is there.
        Point p = view.getMap().getProjection().toScreenLocation(at);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same spot and time make a tap; idle then runs whatever the map
        // posts in reply.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, p.x, p.y, 0));
        idle();
    }

    /** The plates of each car marker on the screen. */
    @SuppressWarnings("unchecked")
    static List<TreeSet<String>> groups(AMap map) {
        List<TreeSet<String>> out = new ArrayList<>();
        for (Marker marker : map.getMapScreenMarkers()) {
            // Only markers carrying a List of cars count as car markers; all others are skipped.
            if (!(marker.getObject() instanceof List)) continue;
            // A TreeSet sorts the plates, so a group compares equal whatever order its cars came
            // in.
            TreeSet<String> plates = new TreeSet<>();
            for (ListBean car : (List<ListBean>) marker.getObject()) plates.add(car.getVehicleNo());
            out.add(plates);
        }
        return out;
    }

    private static List<?> flags(Activity activity, int button) {
        activity.findViewById(button).performClick();
        idle();
        // getNextStartedActivity consumes the intent, so each flags call sees the intent started
        // by its own button.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchCarActivity.class.getName(), next.getComponent().getClassName());
        return (List<?>) next.getSerializableExtra("vehicle_status_flag");
    }

    @Test
    public void homeOpensTheFleetMapWithCountsClustersAndACarsCard() {
        loginAs("admin");
        park(backend, "860001", 22.5400, 114.0500, "深圳市南山区科技园");
        park(backend, "860005", 22.5403, 114.0503, "深圳市南山区科技园南");
        park(backend, "860002", 22.5450, 114.0600, "深圳市福田区车公庙");
        park(backend, "860003", 22.5350, 114.0400, "深圳市南山区后海");
        park(backend, "860004", 22.5450, 114.0400, "深圳市南山区西丽");
        // The fourth seeded vehicle is set to state 5, offline, which gives the 4 online and 1
        // offline counted below.
        backend.array("vehicles").get(3).getAsJsonObject().addProperty("VehStatus", 5);
        AppApplication.preferencesUtils.put("location_lat", "22.56");
        AppApplication.preferencesUtils.put("location_long", "114.08");
        // The map screen runs with location and storage permissions already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = launch(MainActivity.class, null);
        home.findViewById(R.id.main_check_vehicle).performClick();
        // The click on main_check_vehicle only records the start; follow builds the
        // CheckCarActivity from that intent.
        CheckCarActivity screen = (CheckCarActivity) follow(home);
        MapView view = screen.findViewById(R.id.map);
        AMap map = view.getMap();

        // 4 online (states 1-4), 1 offline (5), 5 in all; the car not installed (99, no GPS) is not on the map.
        waitUntil("the cars", () -> groups(map).size() == 4);
        assertEquals("4辆", text(screen, R.id.online_car_count_text));
        assertEquals("1辆", text(screen, R.id.not_online_car_count_text));
        assertEquals("5辆", text(screen, R.id.all_car_count_text));
        // 860001 and 860005 are parked 0.0003 degrees apart, so 粤B12345 and 粤B56789 share one
        // marker, leaving 4 markers for 5 cars.
        assertTrue(groups(map).contains(new TreeSet<>(Arrays.asList("粤B12345", "粤B56789"))));
        // The own location has no address from the geocoder.
        waitUntil("own address", () -> "未知地址".equals(text(screen, R.id.marker_location_text)));

        // The car at 车公庙 has a marker of its own, so tapping it opens that car's card.
        tap(view, new LatLng(22.5450, 114.0600));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.single_car_card_cl).getVisibility());
        assertEquals("粤B23456", text(screen, R.id.car_number_tv));
        assertEquals("深圳市鹏程土方运输有限公司", text(screen, R.id.company_name_tv));
        assertEquals("深圳市福田区车公庙", text(screen, R.id.car_location_tv));
        assertEquals("在线车辆", text(screen, R.id.car_status_tv));
        screen.findViewById(R.id.car_detail_tv).performClick();
        idle();
        // The detail screen is only asked for, not built: its intent must carry the plate and the
        // driver's phone number.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(CheckCarBaseInformationActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("粤B23456", detail.getStringExtra("car_information"));
        assertEquals("13700000012", detail.getStringExtra("phone_number"));

        // The pair's marker zooms in to them, where they are two markers.
        tap(view, new LatLng(22.5400, 114.0500));
        // The wait ends when two markers are on screen after the zoom and the first of them holds
        // a single car.
        waitUntil("the pair apart", () -> groups(map).size() == 2 && groups(map).get(0).size() == 1);
        // Now that the pair is split, the second car can be tapped on its own.
        tap(view, new LatLng(22.5403, 114.0503));
        assertEquals("粤B56789", text(screen, R.id.car_number_tv));

        // The settings panel opens first, so its night-map and traffic controls can be clicked.
        screen.findViewById(R.id.map_setting_imageview).performClick();
        screen.findViewById(R.id.night_map).performClick();
        assertEquals(AMap.MAP_TYPE_NIGHT, map.getMapType());
        screen.findViewById(R.id.switch_traffic).performClick();
        assertEquals(false, map.isTrafficEnabled());

        // The search and all-cars buttons pass every state from 1 to 5, offline passes only 5 and
        // online passes 1 to 4, matching the counts card.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), flags(screen, R.id.search_btn));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), flags(screen, R.id.bt_all_car));
        assertEquals(Arrays.asList(5), flags(screen, R.id.bt_offline_car));
        assertEquals(Arrays.asList(1, 2, 3, 4), flags(screen, R.id.bt_online_car));

        // Leaving the screen clears its map.
        started.pause().stop().destroy();
        // Destroying the activity leaves no markers on its map.
        assertTrue(map.getMapScreenMarkers().isEmpty());
    }
}
