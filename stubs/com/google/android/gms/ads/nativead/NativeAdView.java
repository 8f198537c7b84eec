package com.google.android.gms.ads.nativead;

import android.content.Context;

import standin.AdBox;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad view: a plain box that shows "Ad" once it is
 * given its native ad.
 */
public class NativeAdView extends AdBox {

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        showAd();
    }
}
