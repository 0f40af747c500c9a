// Stand-in for the Google Mobile Ads SDK, which no registry serves: the reward a rewarded video
// hands to onRewarded; the app only receives it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
