/*
 * Keeps the last Toast in a static field so that each new one cancels the one before it.
 */
package com.obvatra.commonlibrary.utils.toast;

import android.widget.Toast;

import com.obvatra.commonlibrary.utils.AppUtils;

/**
 * 功能：Toast，同一时间只显示一个
 */
public class Toasts {
    private static Toast sToast;

    public static void showSingleShort(int resId) {
        if (sToast != null) {
            sToast.cancel();
        }
        // Uses the application Context, so utils.AppUtils.init must have run.
        sToast = Toast.makeText(AppUtils.getAppContext(), resId, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
