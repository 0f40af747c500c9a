package com.calmeza.animation.SlideExit;

import android.util.DisplayMetrics;
import android.view.View;

import com.calmeza.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class SlideLeftExit extends BaseAnimatorSet {
    public SlideLeftExit() {
        // Runs for 500 ms.
        this.duration = 500L;
    }

    @Override
    public void setAnimation(View target) {
        DisplayMetrics dm = target.getContext().getResources().getDisplayMetrics();
        // Slides left by a screen width, so it leaves the screen wherever it sits; it fades only
        // in the second half.
        this.animatorSet.playTogether(ObjectAnimator.ofFloat(target, "alpha", 1.0F, 1.0F, 0.0F), ObjectAnimator.ofFloat(target, "translationX", 0.0F, -dm.widthPixels));
    }
}
