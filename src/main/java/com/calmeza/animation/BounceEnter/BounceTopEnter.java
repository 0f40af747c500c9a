package com.calmeza.animation.BounceEnter;

import android.util.DisplayMetrics;
import android.view.View;

import com.calmeza.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class BounceTopEnter extends BaseAnimatorSet {
    public BounceTopEnter() {
        // Runs for 1000 ms.
        this.duration = 1000L;
    }

    @Override
    public void setAnimation(View target) {
        DisplayMetrics dm = target.getContext().getResources().getDisplayMetrics();
        // Drops in from a screen height above, overshoots 30 px down, settles back 10 px up and
        // stops in place, fading in over the first third.
        this.animatorSet.playTogether(ObjectAnimator.ofFloat(target, "alpha", 0.0F, 1.0F, 1.0F, 1.0F), ObjectAnimator.ofFloat(target, "translationY", -dm.heightPixels, 30.0F, -10.0F, 0.0F));
    }
}
