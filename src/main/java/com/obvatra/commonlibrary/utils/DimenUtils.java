/*
 * Uses the system display metrics for dp conversion and screen size.
 */
package com.obvatra.commonlibrary.utils;

import android.content.res.Resources;

/**
 * 功能：尺寸转换与屏幕尺寸
 */
public class DimenUtils {

    public static int dpToPxInt(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
