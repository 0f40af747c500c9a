/*
 * A dialog for rating the app that plays an entry animation whenever its window is attached and
 * can optionally play an exit animation before it really closes. setContentView inflates the
 * layout into realView, which the listener binding and both animations use, so it must be called
 * before show. show(int) picks a matching enter/exit pair by side, and the bottom pair is the
 * default.
 */
package com.galnoza.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calmeza.animation.BaseAnimatorSet;
import com.calmeza.animation.BounceEnter.BounceBottomEnter;
import com.calmeza.animation.BounceEnter.BounceLeftEnter;
import com.calmeza.animation.BounceEnter.BounceRightEnter;
import com.calmeza.animation.BounceEnter.BounceTopEnter;
import com.calmeza.animation.SlideExit.SlideBottomExit;
import com.calmeza.animation.SlideExit.SlideLeftExit;
import com.calmeza.animation.SlideExit.SlideRightExit;
import com.calmeza.animation.SlideExit.SlideTopExit;
import com.nineoldandroids.animation.Animator;
import com.calmeza.rate.ProperRatingBar;
import com.calmeza.rate.RatingListener;

import org.garranix.garranix.R;

public class RateDialog extends Dialog {
	protected Context context;
	private View realView;
	public static final int FROM_TOP = 0;
	public static final int FROM_BOTTOM = 1;
	public static final int FROM_LEFT = 2;
	public static final int FROM_RIGHT = 3;

	/**
	 * isDismissAnim both enables the animated dismiss and is cleared once that animation ends, so
	 * each animated close needs SetShowDismissAnimation(true) again.
	 */
	private boolean isDismissAnim;
	private boolean isShowAnim;

	BaseAnimatorSet showAnim;
	BaseAnimatorSet dismissAnim;

	View.OnClickListener mClickListener;
	RatingListener ratingListener;

	@Override
	public void show() {
		super.show();
	}

	public void SetShowDismissAnimation(boolean bShow){
		isDismissAnim = bShow;
	}

	/**
	 * Inflates against the stored context and then hands the view to the View overload of
	 * setContentView, which this class does not override, so there is no recursion.
	 */
	@Override
	public void setContentView(int res) {
		realView = View.inflate(context, res, null);
		bindListener();
		setContentView(realView);
	}

	/**
	 * Needs realView, so it must be called only after setContentView whenever listener is
	 * non-null.
	 */
	public void setmClickListener(View.OnClickListener listener){
		mClickListener = listener;
		bindListener();
	}

	private void bindListener(){
		if(mClickListener != null){
			ProperRatingBar mRate = (ProperRatingBar)realView.findViewById(R.id.rate_content_stars);
			mRate.setListener(ratingListener);
			realView.findViewById(R.id.rate_cancel).setOnClickListener(mClickListener);
		}
	}

	/**
	 * Any value other than the four FROM_ constants keeps the pair already chosen, at first
	 * BounceBottomEnter with SlideBottomExit.
	 */
	public void show(int from) {
		switch (from) {
			case FROM_TOP: {
				showAnim = new BounceTopEnter();
				dismissAnim = new SlideTopExit();
				break;
			}
			case FROM_BOTTOM: {
				showAnim = new BounceBottomEnter();
				dismissAnim = new SlideBottomExit();
				break;
			}
			case FROM_LEFT: {
				showAnim = new BounceLeftEnter();
				dismissAnim = new SlideLeftExit();
				break;
			}
			case FROM_RIGHT: {
				showAnim = new BounceRightEnter();
				dismissAnim = new SlideRightExit();
				break;
			}
		}
		show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public RateDialog(Context context, View.OnClickListener listener, RatingListener lis) {
		super(context);
		this.context = context;
		mClickListener = listener;
		ratingListener = lis;
		setDialogTheme();
	}

	private void setDialogTheme() {
		// Runs from the constructor, before any content is set, as requestWindowFeature requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		showAnim = new BounceBottomEnter();
		dismissAnim = new SlideBottomExit();
	}

	@Override
	public void dismiss() {

		if (!isDismissAnim) {
			super.dismiss();
		} else {
			// The real close happens when the animation ends or is cancelled, so the dialog stays
			// on screen for the animation's length.
			dismissAnim
					.listener(new BaseAnimatorSet.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {
							isDismissAnim = true;
						}

						@Override
						public void onAnimationEnd(Animator animation) {
							isDismissAnim = false;
							superDismiss();
						}

						@Override
						public void onAnimationCancel(Animator animation) {
							isDismissAnim = false;
							superDismiss();
						}

						@Override
						public void onAnimationRepeat(Animator animation) {

						}
					})
					.playOn(realView);
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		//show animation
		showAnim
				.listener(new BaseAnimatorSet.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
						isShowAnim = true;
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						isShowAnim = false;
					}

					@Override
					public void onAnimationCancel(Animator animation) {
						isShowAnim = false;
					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				})
				.playOn(realView);

	}

	/**
	 * Gives the anonymous animation listener a way to reach Dialog.dismiss without going back
	 * through this class's animated override.
	 */
	public void superDismiss() {
		super.dismiss();
	}
}
