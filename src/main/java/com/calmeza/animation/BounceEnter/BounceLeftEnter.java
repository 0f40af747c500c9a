package com.calmeza.animation.BounceEnter;

import android.util.DisplayMetrics;
import android.view.View;

import com.calmeza.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class BounceLeftEnter extends BaseAnimatorSet {
    public BounceLeftEnter() {
        // Runs for 1000 ms.
        this.duration = 1000L;
    }

    @Override
    public void setAnimation(View target) {
        DisplayMetrics dm = target.getContext().getResources().getDisplayMetrics();
        // Comes in from a screen width to the left, overshoots 30 px right, settles back 10 px
        // left and stops in place.
        this.animatorSet.playTogether(ObjectAnimator.ofFloat(target, "alpha", 0.0F, 1.0F, 1.0F, 1.0F), ObjectAnimator.ofFloat(target, "translationX", -dm.widthPixels, 30.0F, -10.0F, 0.0F));
    }
}
