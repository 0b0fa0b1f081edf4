/*
 * Checks the approval-progress list reached from the personal page and the vehicle detail of one
 * report. storeReport() appends an excavation record with the next Id and fixed begin and end
 * times and online rate. The test stores one report for user 1 and one for user 2, logs in as
 * admin, and expects only the first.
 */
package com.prinenor.companyhelper.view.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.R;


import org.junit.Test;

/** The approval progress of the user's excavation reports, and the vehicles of one. */
public class ApproveProgressTest extends BackendTest {

    private void storeReport(int userId, int siteId, int status, String vehicleIds) {
        // The Id is the array's size before the add plus one, so the first stored report gets 1
        // and the second gets 2.
        backend.array("excavations").add(new JsonParser().parse("{\"Id\":" + (backend.array("excavations").size() + 1)
                + ",\"UserId\":" + userId + ",\"SiteId\":" + siteId + ",\"BeginDate\":\"2024-05-03T08:00:00\","
                + "\"EndDate\":\"2024-05-03T23:59:59\",\"Status\":" + status + ",\"CheckOlineRate\":67,"
                + "\"VehicleIds\":" + vehicleIds + "}"));
    }

    @Test
    public void personalPageOpensTheUsersReportsAndOneReportsVehicles() {
        storeReport(1, 4, 2, "[2,3,4]");
        storeReport(2, 1, 1, "[1]");
        loginAs("admin");
        PersonalActivity personal = launch(PersonalActivity.class, null);
        personal.findViewById(R.id.item_approve_progress).performClick();
        Activity progress = follow(personal);
        RecyclerView list = progress.findViewById(R.id.recycler);
        // Admin logs in as user id 1, so only the user-1 report is listed.
        waitUntil("reports", () -> list.getAdapter().getItemCount() == 1);
        frame();
        assertTrue(shows(progress, "罗湖笋岗片区改造工地"));
        assertTrue(shows(progress, "已通过"));
        assertTrue(shows(progress, "2024-05-03 08:00:00"));
        // 3 is the count of vehicle ids in the report, and 67 is its online rate.
        assertTrue(shows(progress, "3"));
        assertTrue(shows(progress, "67"));
        // The site of user 2's report must not appear.
        assertFalse("another user's report", shows(progress, "前海综合交通枢纽工地"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = follow(progress);
        frame();
        assertEquals(ApproveVehicleDetailActivity.class, detail.getClass());
        assertTrue(shows(detail, "罗湖笋岗片区改造工地"));
        assertTrue(shows(detail, "2024-05-03 23:59:59"));
        // One plate is expected for each vehicle id in the stored report.
        for (String plate : new String[] {"粤B23456", "粤B34567", "粤B45678"}) {
            assertTrue(plate, shows(detail, plate));
        }
    }
}
