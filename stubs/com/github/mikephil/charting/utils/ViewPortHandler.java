/*
 * Stand-in for MPAndroidChart 3.0.x's ViewPortHandler: the chart's content area (where the bars
 * go), in pixels.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public void setContentRect(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return contentRect;
    }
}
