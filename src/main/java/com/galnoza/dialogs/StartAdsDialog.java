/*
 * Shows a title-less, dim-backed dialog whose inflated layout bounces in from one edge when its
 * window attaches and slides out before the dialog really closes. The constructor sets the window
 * style and a default bottom animation pair. setContentView(int) inflates the layout into realView
 * and wires the click listener to its two buttons. show(int) picks a matching enter and exit pair
 * before showing. dismiss() only starts the exit animation, and its end or cancel callback calls
 * superDismiss() to close the dialog.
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

import org.garranix.garranix.R;

/**
 * startup ads dialog
 *
 */
public class StartAdsDialog extends Dialog{

	/**
	 * Edge codes accepted by show(int); each one selects an enter animation and an exit animation
	 * toward the same edge.
	 */
	public static final int FROM_TOP = 0;
	public static final int FROM_BOTTOM = 1;
	public static final int FROM_LEFT = 2;
	public static final int FROM_RIGHT = 3;
	protected Context context;
	View.OnClickListener mClickListener;
	/**
	 * Root of the inflated layout, and both animations play on it, so it has to be set through
	 * setContentView(int) before the dialog is shown or dismissed.
	 */
	private View realView;
	private boolean isShowAnim;
	 private boolean isDismissAnim;
	/**
	 * These start as the bottom pair from setDialogTheme and are replaced by show(int).
	 */
	BaseAnimatorSet showAnim;
	BaseAnimatorSet dismissAnim;

	
	@Override
	public void show() {
		super.show();
	}
	
	@Override
	public void setContentView(int layoutResID) {
		// Inflating here, instead of handing the id to the superclass, keeps a reference to the
		// root view for the animations and the button lookups.
		realView=View.inflate(context, layoutResID, null);
		bindListener();
		// This calls the View overload of setContentView, not this method, so it does not recurse.
		setContentView(realView);
	}
	
	public void setmClickListener(View.OnClickListener mClickListener) {
		this.mClickListener = mClickListener;
		// Rebinding applies a listener that is set after the layout was inflated; with a non-null
		// listener, realView has to exist by this point.
		bindListener();
	}
	
	private void bindListener(){
		// With no listener the buttons get no handlers. The one listener serves both ads_ok and
		// ads_cancel, so it has to tell them apart by view id.
		if (mClickListener!=null) {
			realView.findViewById(R.id.ads_ok).setOnClickListener(mClickListener);
			realView.findViewById(R.id.ads_cancel).setOnClickListener(mClickListener);
		}
	}
	
	public void show(int direct) {
        // An unknown value matches no case and keeps the previous pair. For example, show(7) right
        // after construction still bounces in from the bottom.
        switch (direct) {
            case FROM_BOTTOM:
                showAnim = new BounceBottomEnter();
                dismissAnim = new SlideBottomExit();
                break;
            case FROM_LEFT:
                showAnim = new BounceLeftEnter();
                dismissAnim = new SlideLeftExit();
                break;
            case FROM_RIGHT:
                showAnim = new BounceRightEnter();
                dismissAnim = new SlideRightExit();
                break;
            case FROM_TOP:
                showAnim = new BounceTopEnter();
                dismissAnim = new SlideTopExit();
                break;
        }
        // The pair must be chosen before showing, because showing attaches the window and
        // onAttachedToWindow then starts showAnim.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    public StartAdsDialog(Context context, View.OnClickListener clickListener) {
        super(context);
        this.context=context;
        this.mClickListener=clickListener;
        // Window features must be requested before any content is added, so this runs in the
        // constructor, ahead of any setContentView call.
        setDialogTheme();
    }
    
    private void setDialogTheme(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        showAnim = new BounceBottomEnter();
        dismissAnim = new SlideBottomExit();
    }
    
	 @Override
	    public void dismiss() {
	        // The dialog stays open while the exit animation runs. The real close happens in the
	        // end or cancel callback, so it still closes if the animation is cancelled.
	        dismissAnim.listener(new BaseAnimatorSet.AnimatorListener() {
	            @Override
	            public void onAnimationStart(Animator animation) {
	                isDismissAnim = true;
	            }

	            @Override
	            public void onAnimationRepeat(Animator animation) {
	            }

	            @Override
	            public void onAnimationEnd(Animator animation) {
	                isDismissAnim = false;
	                // This uses superDismiss rather than dismiss, because dismiss is overridden
	                // here and would start the exit animation again.
	                superDismiss();
	            }

	            @Override
	            public void onAnimationCancel(Animator animation) {
	                isDismissAnim = false;
	                superDismiss();
	            }
	        }).playOn(realView);
	    }

	    @Override
	    public void onAttachedToWindow() {
	        super.onAttachedToWindow();
	        // Plays the enter animation each time the window attaches, using whichever pair the
	        // constructor or show(int) last chose.
	        showAnim.listener(new BaseAnimatorSet.AnimatorListener() {
	            @Override
	            public void onAnimationStart(Animator animation) {
	                isShowAnim = true;
	            }

	            @Override
	            public void onAnimationRepeat(Animator animation) {
	            }

	            @Override
	            public void onAnimationEnd(Animator animation) {
	                isShowAnim = false;
	            }

	            @Override
	            public void onAnimationCancel(Animator animation) {
	                isShowAnim = false;
	            }

	        }).playOn(realView);
	    }

	    /**
	     * Closes the dialog at once through Dialog.dismiss, skipping the exit animation.
	     */
	    public void superDismiss() {
	        super.dismiss();
	    }


}
