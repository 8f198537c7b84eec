package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Google Mobile Ads SDK: hears how a rewarded interstitial load ended.
 */
public abstract class RewardedInterstitialAdLoadCallback {

    public abstract void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
