// Stand-in for the Google Mobile Ads SDK, which no registry serves: a rewarded video that loads
// without network and reports the load on the main looper.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {

    private static final String TAG = "AdStandIn";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private String adUnitId;
    private boolean loading;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        if (loading && adUnitId.equals(this.adUnitId)) {
            return;
        }
        this.adUnitId = adUnitId;
        loading = true;
        loaded = false;
        Log.d(TAG, "Rewarded video " + adUnitId + " loading for " + context.getPackageName()
                + ", keywords " + request.getKeywords());
        // Loading always succeeds here, and onRewardedVideoAdFailedToLoad is never called, unlike
        // the real SDK.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = true;
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }
}
