package com.calmeza.animation.BounceEnter;

import android.util.DisplayMetrics;
import android.view.View;

import com.calmeza.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class BounceBottomEnter extends BaseAnimatorSet {
    public BounceBottomEnter() {
        // Runs for 1000 ms.
        this.duration = 1000L;
    }

    @Override
    public void setAnimation(View target) {
        DisplayMetrics dm = target.getContext().getResources().getDisplayMetrics();
        // Mirror of the top enter: rises from a screen height below, overshoots 30 px up, settles
        // back 10 px down and stops in place.
        this.animatorSet.playTogether(ObjectAnimator.ofFloat(target, "alpha", 0.0F, 1.0F, 1.0F, 1.0F), ObjectAnimator.ofFloat(target, "translationY", dm.heightPixels, -30.0F, 10.0F, 0.0F));
    }
}
