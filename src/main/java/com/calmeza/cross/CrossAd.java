package com.calmeza.cross;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.galnoza.SDKUtil;
import com.galnoza.db.Dbutils;
import com.galnoza.db.bean.AdsDb;
import com.galnoza.dialogs.DialogManager;

import org.garranix.garranix.R;

/**
 * House ads: a start dialog and an exit dialog, each showing one ad picked from the stored ones.
 */
public class CrossAd {
    private Activity mActivity;
    private Dialog mStartDialog;
    private AdsDb mStartAd;
    private Dialog mExitDialog;
    private AdsDb mExitAd;

    public void Init(Activity activity) {
        mActivity = activity;
    }

    /**
     * Shows nothing when no ad is stored.
     */
    public void ShowStart() {
        AdsDb ad = Dbutils.PickOneAds(mActivity, false);
        if (ad == null) {
            return;
        }
        mStartAd = ad;
        mStartDialog = DialogManager.CreateStartDialog(mActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.start_ad) {
                    OpenAd(mStartAd);
                    mStartDialog.dismiss();
                } else if (v.getId() == R.id.start_ad_close) {
                    mStartDialog.dismiss();
                }
            }
        });
        SetTitle(mStartDialog, R.id.start_ad, ad);
        mStartDialog.show();
    }

    /**
     * Returns false when there is no ad to show, so the caller can finish at once.
     */
    public boolean ShowExit() {
        AdsDb ad = Dbutils.PickOneAds(mActivity, false);
        if (ad == null) {
            return false;
        }
        mExitAd = ad;
        mExitDialog = DialogManager.CreateExitDialog(mActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.exit_ad) {
                    OpenAd(mExitAd);
                    mExitDialog.dismiss();
                } else if (v.getId() == R.id.exit_ad_exit_app) {
                    mExitDialog.dismiss();
                    mActivity.finish();
                } else if (v.getId() == R.id.exit_ad_close) {
                    mExitDialog.dismiss();
                }
            }
        });
        SetTitle(mExitDialog, R.id.exit_ad, ad);
        mExitDialog.show();
        return true;
    }

    /**
     * Opens the ad's store page and saves it as clicked.
     */
    private void OpenAd(AdsDb ad) {
        SDKUtil.OpenGp(mActivity, ad.getPackName());
        ad.setIsClicked(true);
        Dbutils.SaveAdsDb(mActivity, ad);
    }

    /**
     * Only a TextView gets the title; any other view is left as the layout made it.
     */
    private void SetTitle(Dialog d, int viewId, AdsDb ad) {
        View v = d.findViewById(viewId);
        if (v instanceof TextView) {
            ((TextView) v).setText(ad.getAdtitle());
        }
    }
}
