/*
 * Fades a view in or out by animating its alpha with a ValueAnimator. Fading in sets the view
 * VISIBLE as the 250 ms animation starts and drives alpha from 0 to 1. Fading out runs only for a
 * view that is currently visible; it drives alpha from 1 to 0 over 400 ms and sets the view GONE
 * when the animator ends. Each call starts its own animator, so overlapping calls on one view both
 * write its alpha.
 */
package com.prinenor.companyhelper.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Fade helpers that change alpha over a fixed duration: a fade-in makes the view visible as it
 * starts, a fade-out hides it when it ends.
 */
public class DisplayHideUtil {
   /**
    * 渐显视图
    */
   public static void displayView(final View view){
      // Animated values are copied straight into alpha. No visibility check is made here, so an
      // already visible view drops to transparent and fades back in.
      ValueAnimator viewScaleAnimator = ValueAnimator.ofFloat(0f, 1f);
      viewScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         @Override
         public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            view.setAlpha(value);
         }
      });
      viewScaleAnimator.setDuration(250);
      // VISIBLE is applied as the fade-in starts, from alpha 0.
      viewScaleAnimator.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            view.setVisibility(View.VISIBLE);
         }
      });
      viewScaleAnimator.start();
   }

   /**
    * 渐隐视图
    */
   public static void hideView(final View view){
      // Views that are already INVISIBLE or GONE are left as they are, with no animation.
      if (view.getVisibility() != View.VISIBLE)
         return;
      ValueAnimator viewScaleAnimator = ValueAnimator.ofFloat(1f, 0f);
      viewScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         @Override
         public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            view.setAlpha(value);
         }
      });
      viewScaleAnimator.setDuration(400);
      viewScaleAnimator.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // GONE is applied only after the animator ends, so the view keeps its layout space for
            // the whole fade.
            view.setVisibility(View.GONE);
         }
      });
      viewScaleAnimator.start();
   }
}
