// Stand-in for PageTransformerHelp's AlphaAndScalePageTransformer: the centred page is full size
// and opaque, pages beside it shrink and fade the further they are from the centre.
package com.ocnyang.pagetransformerhelp.cardtransformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class AlphaAndScalePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
