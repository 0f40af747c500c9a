package com.calmeza.animation;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewHelper;

/**
 * One show or dismiss animation: subclasses fill animatorSet in setAnimation, playOn runs it.
 */
public abstract class BaseAnimatorSet {
    protected AnimatorSet animatorSet = new AnimatorSet();
    protected long duration = 500;
    private AnimatorListener listener;

    public abstract void setAnimation(View view);

    /**
     * Returns this, so the call can be chained with playOn.
     */
    public BaseAnimatorSet listener(AnimatorListener l) {
        this.listener = l;
        return this;
    }

    public void playOn(View view) {
        // A fresh set on every play, so a reused animation does not pile up animators and
        // listeners from earlier plays.
        animatorSet = new AnimatorSet();
        reset(view);
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    listener.onAnimationStart(animator);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    listener.onAnimationRepeat(animator);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    listener.onAnimationEnd(animator);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    listener.onAnimationCancel(animator);
                }
            });
        }
        animatorSet.start();
    }

    /**
     * Puts back the properties an earlier animation may have left changed.
     */
    private void reset(View view) {
        ViewHelper.setAlpha(view, 1.0F);
        ViewHelper.setScaleX(view, 1.0F);
        ViewHelper.setScaleY(view, 1.0F);
        ViewHelper.setTranslationX(view, 0.0F);
        ViewHelper.setTranslationY(view, 0.0F);
        ViewHelper.setRotation(view, 0.0F);
        ViewHelper.setRotationX(view, 0.0F);
        ViewHelper.setRotationY(view, 0.0F);
    }

    public interface AnimatorListener {
        void onAnimationStart(Animator animator);

        void onAnimationRepeat(Animator animator);

        void onAnimationEnd(Animator animator);

        void onAnimationCancel(Animator animator);
    }
}
