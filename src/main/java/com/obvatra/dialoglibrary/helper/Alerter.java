/*
 * Builds an orange TextView banner, adds it to the top of the activity's content frame, and posts
 * its removal on a main-looper Handler after SHOW_TIME milliseconds. Views are created and added
 * directly, so show must be called on the main thread.
 */
package com.obvatra.dialoglibrary.helper;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 功能：页面顶部的短提示，约 2 秒后自动移除
 */
public class Alerter {
    private static final int SHOW_TIME = 2000;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private final Activity mActivity;
    private String mText;

    private Alerter(Activity activity) {
        mActivity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setText(String text) {
        mText = text;
        return this;
    }

    /** 加到 android.R.id.content 的顶部 */
    public void show() {
        // The content view is a FrameLayout. That is why FrameLayout.LayoutParams with Gravity.TOP
        // pins the banner over the top edge of the page.
        final ViewGroup content = mActivity.findViewById(android.R.id.content);
        final TextView textView = new TextView(mActivity);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                mActivity.getResources().getDisplayMetrics());
        // Padding is 16dp on the sides and bottom and twice that on top: at density 2 that is 32
        // px and 64 px.
        textView.setPadding(padding, padding * 2, padding, padding);
        textView.setBackgroundColor(0xFFF57C00);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setText(mText);
        content.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The runnable captures this call's content and textView, so it removes only its own
        // banner. Calls within two seconds of each other stack banners on top of one another.
        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                content.removeView(textView);
            }
        }, SHOW_TIME);
    }
}
