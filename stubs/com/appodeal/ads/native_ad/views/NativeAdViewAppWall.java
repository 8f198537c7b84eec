package com.appodeal.ads.native_ad.views;

import android.content.Context;

import com.appodeal.ads.NativeAd;

import standin.AdBox;

/**
 * Stand-in for the Appodeal SDK's app-wall native ad view: a plain box with the word "Ad".
 */
public class NativeAdViewAppWall extends AdBox {

    public NativeAdViewAppWall(Context context, NativeAd nativeAd) {
        super(context);
        showAd();
    }
}
