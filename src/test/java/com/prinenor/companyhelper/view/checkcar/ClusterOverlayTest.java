/*
 * Checks on a real map view that the cluster overlay puts cars close on screen into one marker and
 * splits them once the map is zoomed in. The test wires the overlay's icon and click listeners
 * into lists, waits for the markers and taps them. It then moves the camera from zoom 13 to 19 and
 * does the same again.
 */
package com.prinenor.companyhelper.view.checkcar;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.entity.responseentity.HomeMapCarListResEntity.DataBean.ListBean;
import com.prinenor.companyhelper.view.checkcar.cluster.ClusterOverlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The map's grouping: cars close on screen at the zoom share one marker, far ones stay apart. */
public class ClusterOverlayTest extends BackendTest {

    @Test
    public void carsCloseOnScreenShareOneMarkerUntilZoomedIn() {
        Context context = RuntimeEnvironment.getApplication();
        MapView view = new MapView(context);
        // The exact 320×480 size and the layout give the projection a screen to measure with, so
        // the cars have on-screen spacing to be grouped by.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 480);
        AMap map = view.getMap();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.54, 114.05), 13));
        // A and B 40 m apart, C 1 km from A.
        List<ListBean> cars = new Gson().fromJson("[{VehicleNo:'A',Lat:22.54,Lon:114.05},"
                + "{VehicleNo:'B',Lat:22.5403,Lon:114.0503},{VehicleNo:'C',Lat:22.54,Lon:114.06}]",
                new TypeToken<List<ListBean>>() { }.getType());
        List<Integer> icons = new ArrayList<>();
        List<List<ListBean>> clicked = new ArrayList<>();
        ClusterOverlay overlay = new ClusterOverlay(map, cars, 30, context);
        // Records the count each marker's icon is built for, so the assertion below expects one
        // 2-car icon and then a single.
        overlay.setClusterMarkerDrawableListener(count -> {
            icons.add(count);
            return new ColorDrawable(Color.BLUE);
        });
        overlay.setClusterMarkerClickListener((marker, item, count) -> clicked.add(item));

        // The markers appear some time after the overlay is built, so the test waits for them
        // instead of asserting at once.
        waitUntil("two markers", () -> CheckCarActivityTest.groups(map).size() == 2);
        assertEquals(Arrays.asList(new TreeSet<>(Arrays.asList("A", "B")), new TreeSet<>(Arrays.asList("C"))),
                CheckCarActivityTest.groups(map));
        assertEquals(Arrays.asList(2, 1), icons);
        // The tap lands on A's spot, where the shared A-B marker stands, so the click hands over
        // both cars.
        CheckCarActivityTest.tap(view, new LatLng(22.54, 114.05));
        assertEquals(2, clicked.get(0).size());

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.54, 114.05), 19));
        // At zoom 19 the 40 m between A and B is wide enough on screen to split them, so the wait
        // holds until a second group has a single car.
        waitUntil("A and B apart", () -> CheckCarActivityTest.groups(map).size() == 2
                && CheckCarActivityTest.groups(map).get(1).size() == 1);
        assertEquals(19f, overlay.getCurrentZoom(), 0f);
        // This second tap is recorded at clicked index 1, and it must carry B alone.
        CheckCarActivityTest.tap(view, new LatLng(22.5403, 114.0503));
        assertEquals("B", clicked.get(1).get(0).getVehicleNo());
    }
}
