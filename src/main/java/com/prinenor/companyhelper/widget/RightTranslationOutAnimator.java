/*
 * An animator whose prepare plays two animations together: alpha from 0 to 1, and translationX
 * from 0 to 250 pixels, moving the target right.
 */
package com.prinenor.companyhelper.widget;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class RightTranslationOutAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target,"alpha",0,1),
                ObjectAnimator.ofFloat(target,"translationX", 0,250)

        );
    }
}
