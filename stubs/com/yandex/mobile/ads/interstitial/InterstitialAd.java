package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.FullScreenAd;

/**
 * Stand-in for the Yandex Mobile Ads SDK's interstitial (no network): when shown it is shown,
 * then dismissed.
 */
public class InterstitialAd extends FullScreenAd {

    private InterstitialAdEventListener listener;

    public InterstitialAd(Context context) {
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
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
        listener.onAdDismissed();
    }
}
