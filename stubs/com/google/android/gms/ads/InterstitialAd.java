// Stand-in for the Google Mobile Ads SDK, which no registry serves: a full-screen ad that loads
// without network (reported on the main looper) and, when shown, only opens, logs which ad unit
// was shown and closes again.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

    private static final String TAG = "AdStandIn";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private AdRequest request;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        this.request = request;
        loading = true;
        loaded = false;
        // Every load succeeds: onAdLoaded is posted and onAdFailedToLoad is never called, unlike
        // the real SDK, which reports failed loads.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!loading) {
                    return;
                }
                loading = false;
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    public void show() {
        if (!loaded) {
            Log.w(TAG, "Interstitial " + adUnitId + " is not loaded yet; nothing shown");
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdOpened();
        }
        Log.i(TAG, "Shown interstitial ad unit " + adUnitId + " in " + context.getPackageName()
                + ", keywords " + request.getKeywords());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
