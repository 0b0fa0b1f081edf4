/*
 * Checks for a connected network through the application Context, so utils.AppUtils.init must have
 * run.
 */
package com.obvatra.commonlibrary.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obvatra.commonlibrary.utils.AppUtils;

/**
 * 功能：网络状态
 */
public class NetworkUtils {

    /** 当前有可用的网络连接 */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppUtils.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network, and that counts as not
        // connected.
        return info != null && info.isConnected();
    }
}
