/*
 * Builds, caches and shows the app's small modal dialogs, and turns the button presses in them
 * into EventBus events or calls on listeners the caller supplies. Each Show method creates its
 * dialog on first use, keeps it in a static field and shows that same instance on later calls, so
 * the Activity passed on the first call stays its context until ReleaseDlg clears the fields. The
 * Create methods instead build a new ad, rate or start dialog on every call and return it unshown.
 * The caller then shows it and keeps the reference.
 */
package com.galnoza.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.galnoza.ImagineConst;
import com.galnoza.events.DeleteEvent;
import com.galnoza.events.QuitEvent;
import com.galnoza.events.RenameEvent;
import com.galnoza.events.SetRefreshEvent;
import com.galnoza.events.SetSortEvent;
import com.galnoza.events.ShowDeleteEvent;
import com.galnoza.events.ShowDetailEvent;
import com.galnoza.events.ShowRenameEvent;
import com.calmeza.cross.AdsDialog;
import com.calmeza.rate.RatingListener;

import org.greenrobot.eventbus.EventBus;
import org.garranix.garranix.R;

public class DialogManager {
	
	/**
	 * One lazily created instance per dialog kind, shared by all callers; null means the next Show
	 * call builds a fresh one from that call's Activity.
	 */
	private static Dialog mAckDialog;
	private static Dialog mAboutDialog;
	private static Dialog mDetailDialog;
	private static Dialog mQuitDialog;
	private static Dialog mRenameDialog;
	private static Dialog mSortDialog;
	private static Dialog mMenuDialog;
	private static Dialog mRefreshDialog;
	private static Dialog mDeleteConfirmDialog;
	
	/**
	 * Only drops the references and does not dismiss anything, so a dialog still on screen stays
	 * visible. The next Show call for each kind inflates a new dialog bound to whatever Activity
	 * it is given.
	 */
	public static void ReleaseDlg(){
		mAckDialog = null;
		mAboutDialog = null;
		mDetailDialog = null;
		mQuitDialog = null;
		mRenameDialog = null;
		mSortDialog = null;
		mMenuDialog = null;
		mRefreshDialog = null;
		mDeleteConfirmDialog = null;
	}
	
	/**
	 * Asks the user to confirm deleting the item at pos; OK posts a DeleteEvent carrying pos,
	 * Cancel just closes the dialog. The name shown is replaced on every call, since the instance
	 * is reused.
	 */
	public static void ShowDeleteConfirmDialog(Activity parent, final int pos, String gameName){
		if(mDeleteConfirmDialog == null){
			mDeleteConfirmDialog = new Dialog(parent);
			mDeleteConfirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mDeleteConfirmDialog.setCancelable(true);
			mDeleteConfirmDialog.setContentView(R.layout.dialog_delete_confirm);
			
		}
		// Listeners are rebound on every call, not only at creation, so the OK button posts this
		// call's position instead of one captured by an earlier call.
		try{
			mDeleteConfirmDialog.findViewById(R.id.dialog_delete_ok).setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					// The dialog is dismissed before the event is posted, so a subscriber that
					// runs immediately on post already sees it closed.
					mDeleteConfirmDialog.dismiss();
					EventBus.getDefault().post(new DeleteEvent(pos));
				}
				
			});
			mDeleteConfirmDialog.findViewById(R.id.dialog_delete_cancel).setOnClickListener(new OnClickListener(){
				
				@Override
				public void onClick(View v) {
					mDeleteConfirmDialog.dismiss();
				}
				
			});
			((TextView)mDeleteConfirmDialog.findViewById(R.id.delete_name)).setText(gameName);
		}catch(Exception e){
			e.printStackTrace();
		}
		// Shown even when binding threw, because the exception is only printed; the dialog then
		// appears with whatever listeners and text it had before.
		mDeleteConfirmDialog.show();
	}
	
	/**
	 * The About and Ack dialogs hold only a close button, so their listener is bound once, at
	 * creation.
	 */
	public static void ShowAboutDialog(Activity parent){
		if(mAboutDialog == null){
			mAboutDialog = new Dialog(parent);
			mAboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mAboutDialog.setCancelable(true);
			mAboutDialog.setContentView(R.layout.dialog_about);
			try{
				mAboutDialog.findViewById(R.id.about_ok).setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						mAboutDialog.dismiss();
					}
					
				});
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		mAboutDialog.show();
	}
	
	public static void ShowAckDialog(Activity parent){
		if(mAckDialog == null){
			mAckDialog = new Dialog(parent);
			mAckDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mAckDialog.setCancelable(true);
			mAckDialog.setContentView(R.layout.dialog_ack);
			try{
				mAckDialog.findViewById(R.id.ack_ok).setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						mAckDialog.dismiss();
					}
					
				});
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		mAckDialog.show();
	}

		
	/**
	 * The OK listener is bound once, but the four text fields are refilled on every call, so a
	 * reused dialog never shows the previous item's details. Unlike the other sections, these
	 * lookups sit outside the try block, so a missing view here is not caught.
	 */
	public static void ShowDetailDialog(Activity parent, String gamename, String opentimes, String lastopentime, String gamepath){
		if(mDetailDialog == null){
			mDetailDialog = new Dialog(parent);
			mDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mDetailDialog.setCancelable(true);
			mDetailDialog.setContentView(R.layout.dialog_details);
			try{
				mDetailDialog.findViewById(R.id.detail_ok).setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						mDetailDialog.dismiss();
					}
					
				});
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		((TextView)mDetailDialog.findViewById(R.id.game_name_string)).setText(gamename);
		((TextView)mDetailDialog.findViewById(R.id.open_times_string)).setText(opentimes);
		((TextView)mDetailDialog.findViewById(R.id.last_opened_string)).setText(lastopentime);
		((TextView)mDetailDialog.findViewById(R.id.file_path_string)).setText(gamepath);
		
		mDetailDialog.show();
	}
	
	/**
	 * Offers six fixed orderings; each button closes the dialog and posts one SetSortEvent. The
	 * listeners depend on nothing from the call, so they are bound only when the dialog is first
	 * built.
	 */
	public static void ShowSortDialog(Activity parent){
		if(mSortDialog == null){
			mSortDialog = new Dialog(parent);
			mSortDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mSortDialog.setCancelable(true);
			mSortDialog.setContentView(R.layout.dialog_sort);
			try{
				mSortDialog.findViewById(R.id.sort_name_up).setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						mSortDialog.dismiss();
						// The "up" buttons map to the *_INC order types and the "down" buttons to
						// the plain ones, for name, open count and last-opened time alike.
						EventBus.getDefault().post(new SetSortEvent(ImagineConst.OrderType.NAME_INC));
					}
					
					
				});
				mSortDialog.findViewById(R.id.sort_name_down).setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						mSortDialog.dismiss();
						EventBus.getDefault().post(new SetSortEvent(ImagineConst.OrderType.NAME));
					}
										
					
				});
				mSortDialog.findViewById(R.id.sort_times_up).setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						mSortDialog.dismiss();
						EventBus.getDefault().post(new SetSortEvent(ImagineConst.OrderType.OPENTIMES_INC));
					}
					
					
				});
				mSortDialog.findViewById(R.id.sort_times_down).setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						mSortDialog.dismiss();
						EventBus.getDefault().post(new SetSortEvent(ImagineConst.OrderType.OPENTIMES));
					}
										
					
				});
				mSortDialog.findViewById(R.id.sort_lastopen_up).setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						mSortDialog.dismiss();
						EventBus.getDefault().post(new SetSortEvent(ImagineConst.OrderType.LAST_OPENTIMES_INC));
					}
					
					
				});
				mSortDialog.findViewById(R.id.sort_lastopen_down).setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						mSortDialog.dismiss();
						EventBus.getDefault().post(new SetSortEvent(ImagineConst.OrderType.LAST_OPENTIMES));
					}
	
				});
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		mSortDialog.show();
	}
	
	/**
	 * Posts SetRefreshEvent with OPEN or MANUAL, which presumably selects when the list is
	 * rescanned; both choices close the dialog first.
	 */
	public static void ShowRefreshDialog(Activity parent){
		if(mRefreshDialog == null){
			mRefreshDialog = new Dialog(parent);
			mRefreshDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mRefreshDialog.setCancelable(true);
			mRefreshDialog.setContentView(R.layout.dialog_refresh);
			try{
				mRefreshDialog.findViewById(R.id.refresh_open).setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						mRefreshDialog.dismiss();
						EventBus.getDefault().post(new SetRefreshEvent(ImagineConst.RefreshType.OPEN));
					}
					
				});
				
				mRefreshDialog.findViewById(R.id.refresh_manual).setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						mRefreshDialog.dismiss();
						EventBus.getDefault().post(new SetRefreshEvent(ImagineConst.RefreshType.MANUAL));
					}
					
				});
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		mRefreshDialog.show();
	}
	
	/**
	 * Per-item menu whose three entries post ShowDetailEvent, ShowRenameEvent or ShowDeleteEvent
	 * for pos. As with the delete dialog, the listeners are rebound on every call so they carry
	 * the current position.
	 */
	public static void ShowMenuDialog(Activity parent, final int pos){
		if(mMenuDialog == null){
			mMenuDialog = new Dialog(parent);
			mMenuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mMenuDialog.setCancelable(true);
			mMenuDialog.setContentView(R.layout.dialog_scan_menu);
		}
		try{
			mMenuDialog.findViewById(R.id.gba_detail).setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					mMenuDialog.dismiss();
					EventBus.getDefault().post(new ShowDetailEvent(pos));
				}
				
			});
			
			mMenuDialog.findViewById(R.id.gba_rename).setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					mMenuDialog.dismiss();
					EventBus.getDefault().post(new ShowRenameEvent(pos));
				}
				
			});
			
			mMenuDialog.findViewById(R.id.menu_delete).setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					mMenuDialog.dismiss();
					EventBus.getDefault().post(new ShowDeleteEvent(pos));
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}
		mMenuDialog.show();
	}
	
	/**
	 * OK closes the dialog and posts QuitEvent(true); Cancel only closes it.
	 */
	public static void ShowQuitDialog(Activity parent, OnClickListener mClickListener){
		if(mQuitDialog == null){
			mQuitDialog = new Dialog(parent);
			mQuitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mQuitDialog.setCancelable(true);
			mQuitDialog.setContentView(R.layout.dialog_quit);
			try{
				mQuitDialog.findViewById(R.id.quit_ok).setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						mQuitDialog.dismiss();
						EventBus.getDefault().post(new QuitEvent(true));
					}
					
				});
				mQuitDialog.findViewById(R.id.quit_cancel).setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						mQuitDialog.dismiss();
					}	
				});
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		mQuitDialog.show();
	}
	
	/**
	 * Prefills the field with initStr and selects it all, so typing replaces the old name at once.
	 * Listeners are rebound every call because they capture initStr and gamepath.
	 */
	public static void ShowRenameDialog(Activity parent, final String initStr,final String gamepath){
		if(mRenameDialog == null){
			mRenameDialog = new Dialog(parent);
			mRenameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mRenameDialog.setCancelable(true);
			mRenameDialog.setContentView(R.layout.dialog_rename);

		}
		EditText mEditText = (EditText)mRenameDialog.findViewById(R.id.edit_rename);
		
		// Tints the field's existing background with the button text colour; SRC_ATOP keeps the
		// drawable's shape and recolours only its painted pixels. The filter is applied again on
		// each call to the same drawable.
		Drawable d = mEditText.getBackground();
		d.setColorFilter(parent.getResources().getColor(R.color.material_btn_text_color), PorterDuff.Mode.SRC_ATOP);
		// The drawable is set back with setBackground above API 16 and with the older
		// setBackgroundDrawable otherwise.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
			mEditText.setBackground(d);
		}else{
			mEditText.setBackgroundDrawable(d);
		}
		mEditText.setText(initStr);
		mEditText.selectAll();
		
		try{
			mRenameDialog.findViewById(R.id.rename_ok).setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					mRenameDialog.dismiss();
					EditText tmpEdit = (EditText)mRenameDialog.findViewById(R.id.edit_rename);
					String newName = tmpEdit.getText().toString();
					// Only a real change posts an event. If initStr is "Zelda" and OK is pressed
					// without edits, newName equals "Zelda" and nothing is posted; "Zelda 2" posts
					// RenameEvent("Zelda", "Zelda 2", gamepath).
					if(!newName.equals(initStr)){
						EventBus.getDefault().post(new RenameEvent(initStr,newName,gamepath));
					}
				}
				
			});
			mRenameDialog.findViewById(R.id.rename_cancel).setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					mRenameDialog.dismiss();
				}	
			});
		}catch(Exception e){
			e.printStackTrace();
		}
		
		mRenameDialog.show();
	}
	

	/**
	 * The same listener l serves both the ad and the close button, so l has to tell them apart by
	 * view id. Each call returns a new, unshown dialog.
	 */
	public static Dialog CreateStartDialog(Activity parent, OnClickListener l){
		Dialog d = new AdsDialog(parent);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.dialog_start);
		try{
		d.findViewById(R.id.start_ad).setOnClickListener(l);
		d.findViewById(R.id.start_ad_close).setOnClickListener(l);
		}catch(Exception e){
			e.printStackTrace();
		}
		return d;
	}

	/**
	 * Like the start dialog, but it also loads loadurl into the embedded WebView when the layout
	 * contains one.
	 */
	public static Dialog CreateMoreDialog(Activity parent, OnClickListener l,String loadurl){
		Dialog d = new AdsDialog(parent);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.dialog_more_web);
		try{
			d.findViewById(R.id.start_ad).setOnClickListener(l);
			d.findViewById(R.id.start_ad_close).setOnClickListener(l);
			WebView web = (WebView)d.findViewById(R.id.more_webview);
			if(web != null)
				web.loadUrl(loadurl);
		}catch(Exception e){
			e.printStackTrace();
		}
		return d;
	}

	/**
	 * Not cancelable by touching outside; the Back key still cancels, since setCancelable is not
	 * changed here.
	 */
	public static Dialog CreateAdsDialog(Activity parent, OnClickListener l) {
		Dialog d = new AdsDialog(parent);
		d.setContentView(R.layout.dialog_ads);
		d.setCanceledOnTouchOutside(false);
		return d;
	}

	/**
	 * One listener l receives clicks from the ad, exit-app and close buttons, so it must branch on
	 * the clicked view's id.
	 */
	public static Dialog CreateExitDialog(Activity parent, OnClickListener l) {
		Dialog d = new AdsDialog(parent);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.dialog_exit);
		try{
			d.findViewById(R.id.exit_ad).setOnClickListener(l);
			d.findViewById(R.id.exit_ad_exit_app).setOnClickListener(l);
			d.findViewById(R.id.exit_ad_close).setOnClickListener(l);
		}catch(Exception e){
			e.printStackTrace();
		}
		return d;
	}


	/**
	 * Returns a bare untitled dialog with no content set; the caller must supply the layout.
	 */
	public static Dialog CreateShareDialog(Activity parent, OnClickListener l){
		Dialog d = new Dialog(parent);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return d;
	}

	public static StartAdsDialog CreateStartAdsDialog(Activity parent, OnClickListener l){
		StartAdsDialog dialog = new StartAdsDialog(parent, l);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_start_dlg);
		// A fully transparent background, so only the inflated layout is
		// visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Back cannot dismiss it, so the listener l given to StartAdsDialog has to close it.
		dialog.setCancelable(false);
		return dialog;
	}

	/**
	 * RateDialog's constructor already applies no-title and a transparent background. Its
	 * setContentView override inflates the layout and binds the cancel button and rating bar to l
	 * and rateListener.
	 */
	public static RateDialog CreateRateDialog(Activity parent, OnClickListener l, RatingListener rateListener){
		RateDialog dialog = new RateDialog(parent, l ,rateListener);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_rate);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(true);
		return dialog;
	}
}
