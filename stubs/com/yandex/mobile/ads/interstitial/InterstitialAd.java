package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

import standin.Later;

/**
 * Stand-in for the Yandex Mobile Ads SDK's interstitial (no network): a load with a non-empty
 * block id succeeds; a loaded ad shows once, then is dismissed.
 */
public class InterstitialAd {

    private String blockId;
    private InterstitialAdEventListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Later.post(() -> {
            if (TextUtils.isEmpty(blockId)) {
                listener.onAdFailedToLoad(new AdRequestError("No block id"));
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Later.post(() -> {
                listener.onAdShown();
                listener.onAdDismissed();
            });
        }
    }
}
