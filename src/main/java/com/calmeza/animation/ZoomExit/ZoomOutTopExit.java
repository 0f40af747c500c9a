/*
 * Exit animation with duration 600 that shrinks the view to a tenth, dips 60 pixels, then rises by
 * its measured height; alpha stays full until halfway, then fades.
 */
package com.calmeza.animation.ZoomExit;

import android.view.View;

import com.calmeza.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class ZoomOutTopExit  extends BaseAnimatorSet {
    public ZoomOutTopExit() {
        this.duration = 600L;
    }

    @Override
    public void setAnimation(View target) {
        // Zero specs mean unspecified, so this yields the view's wanted height, not its laid-out
        // height.
        target.measure(0, 0);
        int height = target.getMeasuredHeight();
        this.animatorSet.playTogether(ObjectAnimator.ofFloat(target, "alpha", 1.0F, 1.0F, 0.0F), ObjectAnimator.ofFloat(target, "scaleX", 1.0F, 0.475F, 0.1F), ObjectAnimator.ofFloat(target, "scaleY", 1.0F, 0.475F, 0.1F), ObjectAnimator.ofFloat(target, "translationY", 0.0F, 60.0F, -height));
    }
}
