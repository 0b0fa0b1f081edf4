/*
 * Reports, for one Activity, whether a fixed group of runtime permissions is already granted,
 * using EasyPermissions.hasPermissions; none of these methods requests anything. Each method
 * checks one set (camera, both location levels, external storage writing, SMS sending, audio
 * recording) and returns true only when every permission in that set is held. The
 * @AfterPermissionGranted annotations pair each check with a request code from Constants for
 * EasyPermissions' after-grant handling.
 */
package com.prinenor.companyhelper.utils;

import android.Manifest;
import android.app.Activity;

import com.prinenor.companyhelper.config.Constants;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ErrorDiagnosisUtil {
    /**
     * check camera permission
     */
    @AfterPermissionGranted(Constants.CAMERA_REQUEST_CODE)
    public static boolean cameraPermissionCheck(Activity activity) {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * check location permission
     */
    @AfterPermissionGranted(Constants.LOCATION_REQUEST_CODE)
    public static boolean locationPermissionCheck(Activity activity) {
        // Both coarse and fine location must be granted for true; holding only coarse location
        // returns false.
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * check write external storage permission
     */
    @AfterPermissionGranted(Constants.WRITE_REQUEST_CODE)
    public static boolean writePermissionCheck(Activity activity) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            return true;
        }
        return false;
    }

    /**
     * check message permission
     */
    @AfterPermissionGranted(Constants.SEND_MESSAGE_REQUEST_CODE)
    public static boolean msgPermissionCheck(Activity activity) {
        String[] perms = {Manifest.permission.SEND_SMS};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            return true;
        }
        return false;
    }

    /**
     * check audio permission
     */
    @AfterPermissionGranted(Constants.RECORD_REQUEST_CODE)
    public static boolean recordPermissionCheck(Activity activity) {
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(activity,perms)) {
            return true;
        }
        return false;
    }
}
