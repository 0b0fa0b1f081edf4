/*
 * Returns an AlertDialog.Builder that is not yet shown and holds the given view as content, for
 * the caller to finish and show.
 */
package com.obvatra.commonlibrary.utils.toast;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * 功能：对话框
 */
public class DialogUtils {

    /** 以 view 为内容的 AlertDialog.Builder；theme 为 0 时用默认主题 */
    public static AlertDialog.Builder dialogBuilder(Activity activity, int theme, View view) {
        return new AlertDialog.Builder(activity, theme).setView(view);
    }
}
