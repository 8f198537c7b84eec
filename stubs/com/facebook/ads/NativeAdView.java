package com.facebook.ads;

import android.content.Context;
import android.view.View;

import standin.AdBox;

/**
 * Stand-in for the Audience Network SDK's native ad template: renders a loaded native ad as a
 * plain box with the word "Ad".
 */
public class NativeAdView {

    public static View render(Context context, NativeAd nativeAd) {
        AdBox box = new AdBox(context);
        box.showAd();
        return box;
    }
}
