/*
 * Reads the version name of the caller's own package from PackageManager.
 */
package com.obvatra.commonlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 功能：包信息
 */
public class PackageUtils {

    /** 版本名，取不到时返回 "" */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty string, so callers never see the exception.
            return "";
        }
    }
}
