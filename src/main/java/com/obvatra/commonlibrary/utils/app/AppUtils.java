/*
 * Forwards to the Context stored by utils.AppUtils and reads the version name with it;
 * utils.AppUtils.init must run first.
 */
package com.obvatra.commonlibrary.utils.app;

import android.content.Context;

import com.obvatra.commonlibrary.utils.PackageUtils;

/**
 * 功能：应用信息
 */
public class AppUtils {

    public static Context getAppContext() {
        return com.obvatra.commonlibrary.utils.AppUtils.getAppContext();
    }

    public static String getAppVersionName() {
        return PackageUtils.getAppVersionName(getAppContext());
    }
}
