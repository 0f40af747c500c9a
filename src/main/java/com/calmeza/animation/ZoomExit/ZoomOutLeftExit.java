/*
 * Exit animation with duration 1000 that shrinks the view to a tenth, nudges it 42 pixels right,
 * then moves it left by its measured width; alpha holds until halfway.
 */
package com.calmeza.animation.ZoomExit;

import android.view.View;

import com.calmeza.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class ZoomOutLeftExit  extends BaseAnimatorSet {
    public ZoomOutLeftExit() {
        this.duration = 1000L;
    }

    @Override
    public void setAnimation(View target) {
        // Zero specs mean unspecified, so this yields the view's wanted width, not its laid-out
        // width.
        target.measure(0, 0);
        int width = target.getMeasuredWidth();
        this.animatorSet.playTogether(ObjectAnimator.ofFloat(target, "alpha", 1.0F, 1.0F, 0.0F), ObjectAnimator.ofFloat(target, "scaleX", 1.0F, 0.475F, 0.1F), ObjectAnimator.ofFloat(target, "scaleY", 1.0F, 0.475F, 0.1F), ObjectAnimator.ofFloat(target, "translationX", 0.0F, 42.0F, -width));
    }
}
