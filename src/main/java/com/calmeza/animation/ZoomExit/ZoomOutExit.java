/*
 * Exit animation that fades the view and shrinks it to 0.3 by the halfway keyframe, then to zero,
 * with the base class's duration.
 */
package com.calmeza.animation.ZoomExit;

import android.view.View;

import com.calmeza.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class ZoomOutExit extends BaseAnimatorSet {
    @Override
    public void setAnimation(View target) {
        this.animatorSet.playTogether(ObjectAnimator.ofFloat(target, "alpha", 1.0F, 0.0F, 0.0F), ObjectAnimator.ofFloat(target, "scaleX", 1.0F, 0.3F, 0.0F), ObjectAnimator.ofFloat(target, "scaleY", 1.0F, 0.3F, 0.0F));
    }
}
