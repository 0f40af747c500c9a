/*
 * Exit animation that swells the view to 1.25 times its size, then collapses it to zero, while
 * alpha hits zero by the halfway keyframe and stays there.
 */
package com.calmeza.animation.ZoomExit;

import android.view.View;

import com.calmeza.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class ZoomInExit  extends BaseAnimatorSet {
    public ZoomInExit() {
    }

    @Override
    public void setAnimation(View target) {
        this.animatorSet.playTogether(ObjectAnimator.ofFloat(target, "scaleX", 1.0F, 1.25F, 0.0F), ObjectAnimator.ofFloat(target, "scaleY", 1.0F, 1.25F, 0.0F), ObjectAnimator.ofFloat(target, "alpha", 1.0F, 0.0F, 0.0F));
    }

}
