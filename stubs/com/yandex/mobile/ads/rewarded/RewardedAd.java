package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.FullScreenAd;

/**
 * Stand-in for the Yandex Mobile Ads SDK's rewarded ad (no network): when shown it is shown,
 * rewards one coin, then is dismissed.
 */
public class RewardedAd extends FullScreenAd {

    private RewardedAdEventListener listener;

    public RewardedAd(Context context) {
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onAdLoaded();
    }

    @Override
    protected void onFailedToLoad(AdRequestError error) {
        listener.onAdFailedToLoad(error);
    }

    @Override
    protected void onShownAndDismissed() {
        listener.onAdShown();
        listener.onRewarded(new Reward(1, "coin"));
        listener.onAdDismissed();
    }
}
