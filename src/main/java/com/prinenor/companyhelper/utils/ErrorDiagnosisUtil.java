package com.prinenor.companyhelper.utils;

import android.Manifest;
import android.app.Activity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Each check only reads the current grant state and never asks the user. Each method has its own
 * request code for EasyPermissions.
 */
public class ErrorDiagnosisUtil {
    /**
     * check camera permission
     */
    @AfterPermissionGranted(1010)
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
    @AfterPermissionGranted(1011)
    public static boolean locationPermissionCheck(Activity activity) {
        // Both coarse and fine location must be granted; either one alone returns false.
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
    @AfterPermissionGranted(1015)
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
    @AfterPermissionGranted(1012)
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
    @AfterPermissionGranted(1014)
    public static boolean recordPermissionCheck(Activity activity) {
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(activity,perms)) {
            return true;
        }
        return false;
    }
}
