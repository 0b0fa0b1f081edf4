/*
 * Turns two presses of the back key into finishing the given activity.
 */
package com.obvatra.commonlibrary.utils.app;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * 功能：双击返回键退出
 */
public class AppDoubleClickExitUtils {
    /** 两次返回键的最大间隔 */
    private static final long EXIT_INTERVAL = 2000;
    private final Activity mActivity;
    private long mLastBackTime;

    public AppDoubleClickExitUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * 第一次按返回键提示，间隔内再按一次则关闭页面
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any other key returns false, so the caller's normal key handling still runs.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = System.currentTimeMillis();
        // A second press under 2000 ms finishes the activity. Presses at 10000 and 11500 finish
        // it; presses at 10000 and 12500 only restart the timer and show the toast again.
        if (now - mLastBackTime < EXIT_INTERVAL) {
            mActivity.finish();
        } else {
            mLastBackTime = now;
            Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
