/*
 * Builds a Dialog from views made in code and keeps the dialog on screen in a static slot. show
 * first closes whatever is in the slot, sets the window dim from the theme, and registers a
 * dismiss callback that clears the slot and calls the caller's listener. It then schedules an
 * automatic close when there is a delay to apply. The static dismiss closes whatever the slot
 * holds. Views and a main-looper Handler are used throughout, so calls belong on the main thread.
 */
package com.obvatra.dialoglibrary.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvatra.dialoglibrary.GeneralDialog;
import com.obvatra.dialoglibrary.listener.OnDismissListener;

/**
 * 功能：加载 / 结果 / 提示对话框，同一时间只有一个。
 * 类型 1 加载（默认）：设置了加载时间时到时关闭，否则等 dismiss()；类型 2 结果、4 提示：显示时间到后自动关闭。
 * 关闭后回调 OnDismissListener。
 */
public class Dialogue {
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_RESULT = 2;
    public static final int TYPE_NOTICE = 4;
    /** 结果、提示的默认显示时间 */
    private static final int DEFAULT_SHOW_TIME = 1500;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * Set to this instance just before the dialog shows. It is cleared only if it still points at
     * the dialog being dismissed, so an older dialog closing late does not clear a newer one.
     */
    private static Dialogue sCurrent;

    private final Context mContext;
    private int mType = TYPE_LOADING;
    private String mText;
    /**
     * Milliseconds. The default 0 means a loading dialog stays open until dismiss is called.
     */
    private int mLoadingTime;
    /**
     * Milliseconds; used for every type other than TYPE_LOADING.
     */
    private int mShowTime = DEFAULT_SHOW_TIME;
    /**
     * Only GeneralDialog.SHADOW_THEME changes anything; any other value leaves the background
     * undimmed.
     */
    private int mTheme;
    private boolean mCanceledOnTouchOutside = true;
    private OnDismissListener mListener;
    private Dialog mDialog;

    private Dialogue(Context context) {
        mContext = context;
    }

    public static Dialogue create(Context context) {
        return new Dialogue(context);
    }

    public Dialogue setType(int type) {
        mType = type;
        return this;
    }

    public Dialogue setText(String text) {
        mText = text;
        return this;
    }

    public Dialogue setLoadingTime(int loadingTime) {
        mLoadingTime = loadingTime;
        return this;
    }

    public Dialogue setShowTime(int showTime) {
        mShowTime = showTime;
        return this;
    }

    public Dialogue setTheme(int theme) {
        mTheme = theme;
        return this;
    }

    public Dialogue setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        return this;
    }

    public Dialogue setOnDismissListener(OnDismissListener listener) {
        mListener = listener;
        return this;
    }

    /** 关闭当前对话框 */
    public static void dismiss() {
        if (sCurrent != null) {
            sCurrent.close();
        }
    }

    public void show() {
        // Closing the previous dialog first keeps at most one on screen. Dialog delivers its
        // dismiss callback through a message, so that callback can run after sCurrent already
        // points here; the identity check in onDismiss handles that.
        dismiss();
        mDialog = new Dialog(mContext);
        // requestWindowFeature must come before setContentView, or the framework throws.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(createView());
        mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        Window window = mDialog.getWindow();
        // A transparent window background lets the rounded corners of the dark view show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (mTheme == GeneralDialog.SHADOW_THEME) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (sCurrent == Dialogue.this) {
                    sCurrent = null;
                }
                if (mListener != null) {
                    mListener.onDismissListener();
                }
            }
        });
        sCurrent = this;
        mDialog.show();

        // Type 1 uses mLoadingTime and every other type uses mShowTime. A result dialog left at
        // the defaults closes after 1500 ms. A loading dialog with loading time 0 never closes on
        // its own.
        int closeDelay = mType == TYPE_LOADING ? mLoadingTime : mShowTime;
        // A delay of zero or less posts nothing.
        if (closeDelay > 0) {
            // The posted close is never cancelled, so it still fires if the dialog was already
            // dismissed or replaced. close checks isShowing for that case.
            sHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    close();
                }
            }, closeDelay);
        }
    }

    /**
     * Dismisses only a dialog that is still showing, so repeated or late calls do nothing. mDialog
     * is set only by show, so show must have run before this is called.
     */
    private void close() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /** 圆角深色背景，加载类型带进度圈 */
    private View createView() {
        // Every size goes through dp, so the padding of 16, minimum width of 120, corner of 8 and
        // the 40 by 40 spinner all scale with screen density.
        int padding = dp(16);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth(dp(120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(8));
        layout.setBackground(background);

        if (mType == TYPE_LOADING) {
            ProgressBar progressBar = new ProgressBar(mContext);
            layout.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));
        }
        TextView textView = new TextView(mContext);
        textView.setText(mText);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin separates the text from the spinner, so it is added only when a spinner
        // is present.
        if (mType == TYPE_LOADING) {
            params.topMargin = dp(8);
        }
        layout.addView(textView, params);
        return layout;
    }

    private int dp(float dp) {
        // Rounds by adding 0.5 before truncating: 40dp at density 1.5 is 60.0, plus 0.5 is 60.5,
        // which truncates to 60.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
