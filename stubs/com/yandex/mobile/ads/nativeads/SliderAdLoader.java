package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.text.TextUtils;

import com.yandex.mobile.ads.common.AdRequestError;

import java.util.Collections;

import standin.Later;

/**
 * Stand-in for the Yandex Mobile Ads SDK's slider loader (no network): a load with a non-empty
 * block id gives a slider of one native ad.
 */
public class SliderAdLoader {

    private SliderAdLoadListener listener;

    public SliderAdLoader(Context context) {
    }

    public void setSliderAdLoadListener(SliderAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadSlider(NativeAdRequestConfiguration configuration) {
        Later.post(() -> {
            if (TextUtils.isEmpty(configuration.blockId)) {
                listener.onSliderAdFailedToLoad(new AdRequestError("No block id"));
            } else {
                listener.onSliderAdLoaded(new SliderAd(Collections.singletonList(new NativeAd())));
            }
        });
    }
}
