package com.yandex.mobile.ads.nativeads;

import java.util.List;

/**
 * Stand-in for the Yandex Mobile Ads SDK: a loaded slider of native ads.
 */
public class SliderAd {

    private final List<NativeAd> nativeAds;

    SliderAd(List<NativeAd> nativeAds) {
        this.nativeAds = nativeAds;
    }

    /**
     * Binding needs a view to bind to.
     */
    public void bindSliderAd(SliderAdView view) throws NativeAdException {
        if (view == null) {
            throw new NativeAdException("No slider view to bind");
        }
    }

    public List<NativeAd> getNativeAds() {
        return nativeAds;
    }
}
