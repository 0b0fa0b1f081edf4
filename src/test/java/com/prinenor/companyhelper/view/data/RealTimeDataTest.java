/*
 * Checks the real-time data screen: its three count tiles, the transport figures under them, the
 * vehicle pager a tile opens, and a vehicle row that starts the base-information screen. list()
 * and tap() are package-visible statics so other tests can reuse them. tap() scrolls the position
 * into view and idles 20 ms before and after the click, so the view holder exists and the click's
 * posted work runs. An out-soil record is added before login, so the first load already includes
 * it.
 */
package com.prinenor.companyhelper.view.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.view.checkcar.activity.CheckCarBaseInformationActivity;
import com.prinenor.companyhelper.view.data.activity.RealTimeDataActivity;
import com.prinenor.companyhelper.view.data.activity.VehicleDataActivity;

import java.time.Duration;

import org.junit.Test;

/** Real-time fleet figures, the tiles' vehicle pager, and a row to the vehicle detail. */
public class RealTimeDataTest extends BackendTest {

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler);
    }

    static void tap(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        // Scrolling only requests a layout; the idle runs it, so findViewHolderForAdapterPosition
        // is not null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Test
    public void tilesCountTheFleetAndOpenTheirVehicles() {
        JsonObject load = new JsonObject(); // a load that left a site at midnight today
        load.addProperty("DeviceNo", "860002");
        load.addProperty("SiteId", 2);
        load.addProperty("Day", 0);
        load.addProperty("Time", "00:00:00");
        // The record is added before the screen launches, so the first fetch includes it.
        backend.array("outsoil").add(load);
        loginAs("admin");
        RealTimeDataActivity screen = launch(RealTimeDataActivity.class, null);
        waitUntil("tiles", () -> list(screen).getAdapter().getItemCount() == 3);
        // Idling after the count check lets the three tiles bind their text before it is read.
        idle();
        StringBuilder tiles = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            // The three tiles fit on screen, so child i is adapter position i.
            View tile = list(screen).getChildAt(i);
            tiles.append(((TextView) tile.findViewById(R.id.tv_title)).getText()).append(' ')
                    .append(((TextView) tile.findViewById(R.id.tv_number)).getText()).append(';');
        }
        // Operating 6 is online 5 plus offline 1.
        assertEquals("运营车辆数 6;在线车辆数 5;离线车辆数 1;", tiles.toString()); // 粤BD6789 (state 99) is offline
        assertEquals("18", ((TextView) screen.findViewById(R.id.tv_transport_quantity)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_transport_number)).getText().toString());

        // Tile 2 is the offline count, and it opens the pager on page 2.
        tap(list(screen), 2);
        VehicleDataActivity vehicles = (VehicleDataActivity) follow(screen);
        assertEquals(2, ((ViewPager) vehicles.findViewById(R.id.view_pager)).getCurrentItem());
        waitUntil("offline vehicle", () -> shows(vehicles, "粤BD6789"));
        // Only the one offline vehicle is listed on that page.
        assertEquals(1, list(vehicles).getAdapter().getItemCount());
        assertTrue(shows(vehicles, "离线"));

        ((ViewPager) vehicles.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 lists the five online vehicles.
        waitUntil("online vehicles", () -> list(vehicles).getAdapter().getItemCount() == 5);
        idle();
        assertFalse(shows(vehicles, "粤BD6789"));
        tap(list(vehicles), 0);
        Intent detail = shadowOf(vehicles).getNextStartedActivity();
        // A row click passes the plate to CheckCarBaseInformationActivity in the car_information
        // extra.
        assertEquals(CheckCarBaseInformationActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("粤B12345", detail.getStringExtra("car_information"));
    }
}
