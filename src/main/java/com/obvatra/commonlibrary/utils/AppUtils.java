/*
 * Keeps the application Context from init and a Handler that posts work onto the main thread.
 */
package com.obvatra.commonlibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 功能：全局 Context 与主线程 Handler
 */
public class AppUtils {
    public static Handler sHandler = new Handler(Looper.getMainLooper());
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Returns null until init has run.
     */
    public static Context getAppContext() {
        return sContext;
    }
}
