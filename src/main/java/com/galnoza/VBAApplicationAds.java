/*
 * Manages one interstitial, a rewarded video and banner views for the application, driven by
 * EventBus events handled on the main thread. onCreate posts a LoadAdsEvent whose handler,
 * LoadAds, builds the interstitial on first use and requests it, and every close of a shown
 * interstitial requests the next one. A ShowAdmobBigEvent shows the interstitial at once when a
 * freshly loaded one is waiting; otherwise it posts another load and sets DisplayWhenFinish so
 * that the next load shows it. The flags mHasAdmobAds and mHasAdmobFreshedAds are shared between
 * the listener callbacks and the show paths, and ReleaseAds clears them and drops the ad objects
 * so a later LoadAds builds new ones.
 */
package com.galnoza;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.galnoza.events.LoadAdsEvent;
import com.galnoza.events.ShowAdmobBigEvent;
import com.galnoza.events.ShowAdmobRectBannerEvent;
import com.galnoza.events.ShowCrossEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VBAApplicationAds extends VBAApplication {
	public static final String TAG = "UnityApplicationMedia";

	/**
	 * Set true by the first interstitial load and cleared only by ReleaseAds.
	 */
	public boolean mHasAdmobAds = false;
	public boolean mHasFbAds = false;
	public boolean mHasFbRectAds = false;

    public boolean HasFbRectAds(){
        return mHasFbRectAds;
    }
	/**
	 * True from an interstitial load until a show is attempted; the ShowAdmobBigEvent handler uses
	 * it to choose between showing now and deferring.
	 */
	public boolean mHasAdmobFreshedAds = false;
	public boolean mHasFbFreshedAds = false;

	private InterstitialAd mFull;
	private RewardedVideoAd mReward;

	/**
	 * Set when a show is asked for before an ad is ready; whichever of onAdLoaded or LoadAds then
	 * finds a loaded ad resets it and shows the ad.
	 */
	private boolean DisplayWhenFinish = false;

	/**
	 * Builds the interstitial only once and only for a non-blank full-ads id; it sends no request,
	 * which is left to LoadAds.
	 */
	public void InitAds() {
		if (GetFullAdsId() != null && !GetFullAdsId().trim().equals("")) {
			if (mFull == null) {
				mFull = new InterstitialAd(this);
				mFull.setAdUnitId(GetFullAdsId());
				mFull.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						super.onAdClosed();
						// A shown interstitial cannot be shown again, so the next one is requested
						// as soon as this one is dismissed.
						LoadAds();
					}

					@Override
					public void onAdFailedToLoad(int errorCode) {

					}

					@Override
					public void onAdLeftApplication() {
						super.onAdLeftApplication();
					}

					@Override
					public void onAdOpened() {
						super.onAdOpened();
					}

					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
						mHasAdmobAds = true;
						mHasAdmobFreshedAds = true;
						// The flags are cleared before show, so this load cannot trigger a second
						// show from a later callback.
						if (DisplayWhenFinish) {
							DisplayWhenFinish = false;
							mHasAdmobFreshedAds = false;
							try {
								mFull.show();
							} catch (Exception ex) {
								if (IsDebug()) {
                                    Log.d("UnityGuideApplication", "mFull exception :" + ex.getMessage());
                                }
							} catch (Error err) {
								if (IsDebug()) {
                                    Log.d("UnityGuideApplication", "mFull error :" + err.getMessage());
                                }
							}
						}
						if (IsDebug()) {
                            Log.d("UnityGuideApplication", "Load admob full ads ok");
                        }

					}
				});
			}
		}
	}

	/**
	 * Three cases: with no interstitial it builds one and recurses once; when one is built but not
	 * loaded it requests unless a request is in flight; when one is loaded it shows only if a show
	 * is pending.
	 */
	public void LoadAds() {
		if (mFull != null) {
			if (!mFull.isLoaded()) {
				if (!mFull.isLoading()) {
					mFull.loadAd(AssembleAdRequest());
				}
			} else {
				if (DisplayWhenFinish) {
					DisplayWhenFinish = false;
					mHasAdmobFreshedAds = false;
					mFull.show();
				}
			}
		} else {
			// Builds the interstitial, then sends the request; with no full-ads id nothing is built.
			InitAds();
			// The recursion stops after one step because the second call finds mFull set; with a
			// blank id mFull stays null and nothing happens.
			if (mFull != null) {
				LoadAds();
			}
		}
	}

	private void LoadRewardAd() {
		if (GetRewardAdsId() != null && !GetRewardAdsId().trim().equals("")) {
			if (mReward == null) {
				mReward = MobileAds.getRewardedVideoAdInstance(this);
				mReward.setRewardedVideoAdListener(new RewardedVideoAdListener() {
					@Override
					public void onRewardedVideoAdLoaded() {

					}

					@Override
					public void onRewardedVideoAdOpened() {

					}

					@Override
					public void onRewardedVideoStarted() {

					}

					@Override
					public void onRewardedVideoAdClosed() {

					}

					@Override
					public void onRewarded(RewardItem rewardItem) {
						if (IsDebug()) {
                            Log.d(VBAApplicationAds.TAG, "Admob Rewarded video completed!");
                        }
					}

					@Override
					public void onRewardedVideoAdLeftApplication() {

					}

					@Override
					public void onRewardedVideoAdFailedToLoad(int i) {

					}
				});
			}
			// Skipping the request while a video is loaded keeps the ready video instead of
			// replacing it.
			if (!mReward.isLoaded()) {
				mReward.loadAd(GetRewardAdsId(), AssembleAdRequest());
			}
		}
	}

	/**
	 * Each keyword from GetAdKeywords is added in order, so a list of "puzzle" and "retro" gives a
	 * request with those two keywords; the list must not be null, since size() is called on it.
	 */
	private AdRequest AssembleAdRequest() {
		List<String> keywords = GetAdKeywords();

		AdRequest.Builder requestBuilder = new AdRequest.Builder();
		for (int i = 0; i < keywords.size(); i++) {
			requestBuilder.addKeyword(keywords.get(i));
		}

		return requestBuilder.build();
	}

	//展示admob大banner广告
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ShowAdmobRectBannerEvent event) {
		ShowAdmobRectBannerAds(event.activity, event.direct, event.adContainer);
	}

	/**
	 * Nulling the references makes the next LoadAds go through InitAds again; DisplayWhenFinish
	 * and mHasFbRectAds are left unchanged.
	 */
	public void ReleaseAds(RelativeLayout mAdContainer) {
		mHasAdmobAds = false;
		mHasAdmobFreshedAds = false;

		if (mFull != null) {
			mFull = null;
		}

		if (mReward != null) {
			mReward = null;
		}

		if (mAdContainer != null) {
			mAdContainer.removeAllViews();
		}
	}

	/**
	 * Each call builds a new medium-rectangle AdView, replaces whatever the container held and
	 * centres it; a successful load sets the flag that HasFbRectAds reports.
	 */
	private void ShowAdmobRectBannerAds(Context activity, int direct, RelativeLayout adContainer) {
		try {
			if (GetBannerAdsId() != null && !GetBannerAdsId().trim().equals("")) {
				AdView mAdmobBannerView = new AdView(activity);
				mAdmobBannerView.setAdUnitId(GetBannerAdsId());
				mAdmobBannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);

				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.CENTER_IN_PARENT);

				adContainer.removeAllViews();
				adContainer.addView(mAdmobBannerView, lp);

				mAdmobBannerView.setAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {

					}

					@Override
					public void onAdLoaded() {
						mHasFbRectAds = true;
					}
				});
				mAdmobBannerView.loadAd(AssembleAdRequest());
			}

		} catch (Exception ex) {
			if (IsDebug()) {
                Log.d("UnityGuideApplication", ex.getMessage());
            }
		} catch (Error err) {
			if (IsDebug()) {
                Log.d("UnityGuideApplication", err.getMessage());
            }
		}
	}

	private void ShowAdmobBannerAds(Context activity, int direct, RelativeLayout adContainer, boolean isRelay, int type) {
		try {
			if (GetBannerAdsId() != null && !GetBannerAdsId().trim().equals("")) {
				AdView mAdmobBannerView = new AdView(activity);
				mAdmobBannerView.setAdUnitId(GetBannerAdsId());
				AdSize adSize = null;
				// Type 0 picks LARGE_BANNER and any other value picks SMART_BANNER; the banner is
				// centred vertically in the cleared container.
				if (type == 0) {
					adSize = AdSize.LARGE_BANNER;
				} else {
					adSize = AdSize.SMART_BANNER;
				}
				mAdmobBannerView.setAdSize(adSize);

				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.CENTER_VERTICAL);

				adContainer.removeAllViews();
				adContainer.addView(mAdmobBannerView, lp);
				mAdmobBannerView.loadAd(AssembleAdRequest());
			}

		} catch (Exception ex) {
			if (IsDebug()) {
                Log.d("UnityGuideApplication", ex.getMessage());
            }
		} catch (Error err) {
			if (IsDebug()) {
                Log.d("UnityGuideApplication", err.getMessage());
            }
		}
	}

	//展示全屏广告
	private void DisplayAdmobFullAd(boolean isRelay) {
		if (IsDebug()) {
            Log.d("UnityGuideApplication", "Show admob full ad");
        }

		// The interstitial is shown only when it is loaded; when it is not, or when there is no
		// id, the freshness flag is cleared and, if isRelay is set, a ShowCrossEvent is posted in
		// its place.
		if (GetFullAdsId() != null && !GetFullAdsId().trim().equals("")) {
			if (mFull != null && mFull.isLoaded()) {
				mHasAdmobFreshedAds = false;
				mFull.show();
			} else {
				mHasAdmobFreshedAds = false;
				if (isRelay) {
					EventBus.getDefault().post(new ShowCrossEvent());
				}
			}
		} else {
			if (isRelay) {
				EventBus.getDefault().post(new ShowCrossEvent());
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(final ShowAdmobBigEvent event) {
		// With no full-ads id nothing ever loads, so DisplayAdmobFullAd relays at once.
		if (mHasAdmobFreshedAds || GetFullAdsId() == null || GetFullAdsId().trim().equals("")) {
			if (IsDebug()) {
                Log.d("UnityGuideApplication", "mHasAdmobFreshedAds "+mHasAdmobFreshedAds);
            }
			DisplayAdmobFullAd(event.isRelay);
		} else {
			EventBus.getDefault().post(new LoadAdsEvent());
			this.DisplayWhenFinish = true;
			if (IsDebug()) {
                Log.d("UnityGuideApplication", "DisplayWhenFinish "+ DisplayWhenFinish);
            }
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Starts the first interstitial request as the application starts.
		EventBus.getDefault().post(new LoadAdsEvent());
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(LoadAdsEvent event) {
		LoadAds();
	}
}
