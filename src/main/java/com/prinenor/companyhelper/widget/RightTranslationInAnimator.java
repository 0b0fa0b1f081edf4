/*
 * An animator whose prepare plays two animations together: alpha from 1 to 0, and translationX
 * from 250 to 0 pixels, returning the target from the right.
 */
package com.prinenor.companyhelper.widget;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class RightTranslationInAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target,"alpha",1,0),
                ObjectAnimator.ofFloat(target,"translationX",250, 0)
        );
    }
}
