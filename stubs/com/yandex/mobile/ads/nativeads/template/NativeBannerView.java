package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;

import com.yandex.mobile.ads.nativeads.NativeAd;

import standin.AdBox;

/**
 * Stand-in for the Yandex Mobile Ads SDK's native ad template: a plain box that shows "Ad" once
 * it is given its native ad.
 */
public class NativeBannerView extends AdBox {

    public NativeBannerView(Context context) {
        super(context);
    }

    public void setAd(NativeAd nativeAd) {
        showAd();
    }
}
