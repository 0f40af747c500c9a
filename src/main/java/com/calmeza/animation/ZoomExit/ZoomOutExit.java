package com.calmeza.animation.ZoomExit;

import android.view.View;

import com.calmeza.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

public class ZoomOutExit extends BaseAnimatorSet {
    @Override
    public void setAnimation(View target) {
        // Alpha hits 0 at the midpoint, when scale is 0.3, so the rest of the shrink to 0 is
        // invisible.
        this.animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(target, "alpha", new float[]{1.0F, 0.0F, 0.0F}), ObjectAnimator.ofFloat(target, "scaleX", new float[]{1.0F, 0.3F, 0.0F}), ObjectAnimator.ofFloat(target, "scaleY", new float[]{1.0F, 0.3F, 0.0F})});
    }
}
