package com.prinenor.companyhelper.view.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;

import com.amap.api.maps.MapContent;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.google.gson.JsonObject;
import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.utils.LocationUtil;
import com.prinenor.companyhelper.view.vehicle.activity.ElectronicFenceActivity;
import com.prinenor.companyhelper.view.vehicle.activity.FenceAddActivity;
import com.prinenor.companyhelper.view.vehicle.activity.FenceMapActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The fence list and switch, recording a fence, and the fence map. */
public class FenceTest extends BackendTest {

    private static boolean dialogShows(String text) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    private ElectronicFenceActivity fenceList(int rows) {
        ElectronicFenceActivity list = launch(ElectronicFenceActivity.class, null);
        RecyclerView recycler = list.findViewById(R.id.recycler);
        waitUntil("fences", () -> recycler.getAdapter().getItemCount() == rows);
        frame();
        return list;
    }

    @Test
    public void listShowsFencesAndTheSwitchTurnsThemOffAndOn() {
        loginAs("admin");
        ElectronicFenceActivity list = fenceList(1);
        assertTrue(shows(list, "福田中心区"));
        assertTrue(shows(list, "进围栏报警 出围栏报警 "));
        Switch toggle = list.findViewById(R.id.switch_fence);
        assertTrue(toggle.isChecked());

        toggle.performClick();
        waitUntil("closed notice", () -> dialogShows("关闭围栏成功"));
        assertEquals(2, backend.array("fences").get(0).getAsJsonObject().get("IsOpen").getAsInt());

        ElectronicFenceActivity again = fenceList(1);
        Switch reloaded = again.findViewById(R.id.switch_fence);
        assertFalse("the reloaded list shows the stored state", reloaded.isChecked());
        reloaded.performClick();
        waitUntil("opened notice", () -> dialogShows("开启围栏成功"));
        assertEquals(1, backend.array("fences").get(0).getAsJsonObject().get("IsOpen").getAsInt());

        loginAs("lisi");
        fenceList(0);
    }

    private LocationManager locationManager;

    /** Location as the app gets it after the permission dialog: LocationUtil started with GPS on. */
    private void startLocation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // LocationUtil keeps its client in a static field: drop the one an earlier test's application made.
        Field client = LocationUtil.class.getDeclaredField("locationClient");
        client.setAccessible(true);
        client.set(null, null);
        LocationUtil.initLocation();
    }

    private void fix(double lat, double lng) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        // LocationUtil saves each fix after handing it on.
        waitUntil("fix " + lat + "," + lng, () -> String.valueOf(lat).equals(AppApplication.preferencesUtils.get("location_lat", ""))
                && String.valueOf(lng).equals(AppApplication.preferencesUtils.get("location_long", "")));
        idle();
    }

    private static void assertAt(double lat, double lng, LatLng at) {
        assertEquals(lat, at.latitude, 1e-9);
        assertEquals(lng, at.longitude, 1e-9);
    }

    private static double distance(Activity activity) {
        return Double.parseDouble(text(activity, R.id.tv_distance));
    }

    /** Leaves the screen last started: its map keeps nothing drawn. */
    private static void leave(MapView map) {
        started.pause().stop().destroy();
        assertTrue(MapContent.polylines(map).isEmpty() && MapContent.polygons(map).isEmpty() && MapContent.markers(map).isEmpty());
    }

    @Test
    public void drivingAFenceDrawsItsLineAndDistanceAndSavesIt() throws Exception {
        startLocation();
        loginAs("admin");
        ElectronicFenceActivity list = fenceList(1);
        click(list, R.id.bt_fence_add);
        FenceAddActivity add = (FenceAddActivity) follow(list);
        frame();
        MapView map = add.findViewById(R.id.map_view);
        fix(22.530, 114.040);
        click(add, R.id.bt_start);
        fix(22.531, 114.040);
        fix(22.532, 114.040);
        assertEquals(111.2, distance(add), 0.1);
        assertAt(22.532, 114.040, map.getMap().getCameraPosition().target);
        click(add, R.id.bt_reset);
        assertEquals(0, distance(add), 0);
        assertEquals(0, MapContent.polylines(map).size());

        click(add, R.id.bt_start);
        fix(22.541, 114.050);
        fix(22.542, 114.050);
        fix(22.542, 114.051);
        // 0.001° of latitude, then 0.001° of longitude at 22.542° N; nothing from before the reset.
        assertEquals(111.195 + 102.70, distance(add), 0.1);
        assertEquals(3, MapContent.polylines(map).get(0).getPoints().size());

        click(add, R.id.bt_save);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, add.findViewById(R.id.layout_fence_add).getVisibility());
        click(add, R.id.bt_save_add);
        assertTrue(shows(add, "围栏名称不能为空"));
        ((EditText) add.findViewById(R.id.et_fence_name)).setText(" 科技园 ");
        click(add, R.id.bt_save_add);
        assertTrue(shows(add, "请至少选择一种报警类型"));
        ((CheckBox) add.findViewById(R.id.check_out_fence)).setChecked(true);
        click(add, R.id.bt_save_add);
        waitUntil("saved", () -> shows(add, "添加围栏成功"));
        assertEquals("the next fence starts from nothing", 0, distance(add), 0);
        click(add, R.id.bt_start);
        fix(22.543, 114.051);
        assertEquals("no segment from the saved fence's last point", 0, distance(add), 0);
        fix(22.544, 114.051);
        assertEquals(111.2, distance(add), 0.1);
        assertEquals(1, MapContent.polylines(map).size());
        leave(map);

        JsonObject stored = backend.array("fences").get(1).getAsJsonObject();
        assertEquals("科技园", stored.get("CloudMapName").getAsString());
        assertEquals("[3]", stored.get("List").toString());
        assertEquals("[{\"Lat\":22.541,\"Lng\":114.05},{\"Lat\":22.542,\"Lng\":114.05},{\"Lat\":22.542,\"Lng\":114.051}]",
                stored.get("FenceJson").toString());
        ElectronicFenceActivity reloaded = fenceList(2);
        assertTrue(shows(reloaded, "科技园"));
        assertTrue(shows(reloaded, "出围栏报警 "));
    }

    @Test
    public void mapShowsEachFenceAsAPolygonWithACardAndTheOwnLocation() {
        loginAs("admin");
        AppApplication.preferencesUtils.put("location_lat", "22.5375");
        AppApplication.preferencesUtils.put("location_long", "114.0575");
        ElectronicFenceActivity list = fenceList(1);
        click(list, R.id.bt_fence_map);
        FenceMapActivity screen = (FenceMapActivity) follow(list);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        waitUntil("cards", () -> pager.getAdapter() != null);
        frame();
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(shows(screen, "福田中心区"));
        MapView map = screen.findViewById(R.id.map_view);
        Polygon polygon = MapContent.polygons(map).get(0);
        assertEquals(4, polygon.getPoints().size());
        assertAt(22.545, 114.07, polygon.getPoints().get(1));
        assertEquals(screen.getResources().getColor(R.color.color_main), polygon.getFillColor());
        assertEquals(screen.getResources().getColor(R.color.color_main), polygon.getStrokeColor());
        assertAt(22.5375, 114.0575, map.getMap().getCameraPosition().target);

        AppApplication.preferencesUtils.put("location_lat", "22.54");
        AppApplication.preferencesUtils.put("location_long", "114.06");
        click(screen, R.id.bt_location);
        assertAt(22.54, 114.06, map.getMap().getCameraPosition().target);
        assertEquals(1, MapContent.markers(map).size());
        assertAt(22.54, 114.06, MapContent.markers(map).get(0).getPosition());
        leave(map);
    }
}
