/*
 * Checks the home screen: the menu groups and cells loaded from the server, where each cell and
 * bottom button leads, the location and storage permission request with the dialog naming refused
 * permissions, and the two-press back exit. home() logs in, launches MainActivity, waits for the
 * menu and takes the REQUEST_PERMISSIONS intent that requestPermissions records as a started
 * activity, so later getNextStartedActivity calls see only what the clicks open. cell() climbs
 * from a menu name's text to its parent view. opened() clicks, idles and returns the started class
 * name. The h1000dp qualifier lets the whole menu be laid out.
 */
package com.prinenor.companyhelper.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.config.Constants;
import com.prinenor.companyhelper.view.checkcar.activity.CheckCarActivity;
import com.prinenor.companyhelper.view.data.activity.RealTimeDataActivity;
import com.prinenor.companyhelper.view.main.activity.MainActivity;
import com.prinenor.companyhelper.view.message.activity.MessageActivity;
import com.prinenor.companyhelper.view.personal.AllVehicleActivity;
import com.prinenor.companyhelper.view.personal.PersonalActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen and messages (on a screen tall enough for the whole menu). */
@Config(qualifiers = "h1000dp")
public class MainActivityTest extends BackendTest {
    /**
     * The order matters: entries 0 and 1 are location and entry 2 is storage, lining up with the
     * result arrays passed below.
     */
    private static final String[] PERMS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private MainActivity home() {
        loginAs("admin");
        MainActivity main = launch(MainActivity.class, null);
        waitUntil("menu", () -> shows(main, "安装上报"));
        // Taking this intent here clears it, so opened() sees only the screen its click starts.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        return main;
    }

    /** The grid cell (BaseQuickAdapter's item view) that shows this menu name. */
    private static View cell(Activity home, String name) {
        return (View) find(home.getWindow().getDecorView(), name).getParent();
    }

    private static String opened(Activity from, View clicked) {
        clicked.performClick();
        idle();
        // getNextStartedActivity takes the intent, so each call returns only the one its own click
        // started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menuFromServerAndItsCellsAndButtons() {
        MainActivity main = home();
        for (String group : new String[]{"车辆管理", "数据统计", "业务上报"}) assertTrue(group, shows(main, group));
        ImageView icon = cell(main, "所有车辆").findViewById(R.id.iv_function_module);
        // The icon loads after the menu text, so it starts with no drawable.
        waitUntil("icon from the server", () -> icon.getDrawable() != null);

        assertEquals(AllVehicleActivity.class.getName(), opened(main, cell(main, "所有车辆")));
        assertEquals(RealTimeDataActivity.class.getName(), opened(main, cell(main, "实时数据")));
        assertEquals(CheckCarActivity.class.getName(), opened(main, main.findViewById(R.id.main_check_vehicle)));
        assertEquals(PersonalActivity.class.getName(), opened(main, main.findViewById(R.id.main_personal)));

        main.findViewById(R.id.main_message).performClick();
        Activity message = follow(main);
        assertEquals(MessageActivity.class, message.getClass());
        assertTrue(shows(message, "消息"));
        message.findViewById(R.id.title_left_text).performClick();
        // The left title text finishes the message screen.
        assertTrue(message.isFinishing());
    }

    @Test
    public void permissionsAskedAndTheMissingOnesNamed() {
        MainActivity main = home();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Constants.LOCATION_AND_WRITE_REQUEST_CODE, request.requestCode);
        // There are three permissions, two for location and one for storage, all under one request
        // code.
        assertEquals(3, request.requestedPermissions.length);

        // The result callback is invoked directly with all three denied, so both location and
        // storage are named.
        main.onRequestPermissionsResult(Constants.LOCATION_AND_WRITE_REQUEST_CODE, PERMS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(shows(main, "定位,存储权限获取失败"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().contains("缺少必要的定位,存储权限"));
        dialog.dismiss();

        // Location granted, storage refused: only storage is named.
        shadowOf(main.getApplication()).grantPermissions(PERMS[0], PERMS[1]);
        // The application's granted set and the result array agree here, so either one leads to
        // only storage being named.
        main.onRequestPermissionsResult(Constants.LOCATION_AND_WRITE_REQUEST_CODE, PERMS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().contains("缺少必要的存储权限"));
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = home();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows the toast.
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // With no clock advance after the first press, the second press finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
