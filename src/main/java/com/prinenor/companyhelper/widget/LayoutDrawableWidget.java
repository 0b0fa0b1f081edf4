/*
 * Puts one drawable resource in the left or right compound slot of a TextView at the drawable's
 * intrinsic size. Both public methods use the same private loader, and each call clears the other
 * three slots.
 */
package com.prinenor.companyhelper.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * 功能：给 TextView 设置左边或右边的图标（按图标原始大小）
 */
public class LayoutDrawableWidget {

    public static void setTextViewLeftDra(Context context, int resId, TextView textView) {
        // setCompoundDrawables sets all four slots at once, so any top, right or bottom drawable
        // is removed.
        textView.setCompoundDrawables(getDrawable(context, resId), null, null, null);
    }

    public static void setTextViewRightDra(Context context, int resId, TextView textView) {
        textView.setCompoundDrawables(null, null, getDrawable(context, resId), null);
    }

    private static Drawable getDrawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // setCompoundDrawables draws with the bounds as given, unlike the WithIntrinsicBounds
        // variant, so the bounds are set to the intrinsic width and height here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
