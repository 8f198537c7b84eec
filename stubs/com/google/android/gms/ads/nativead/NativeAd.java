package com.google.android.gms.ads.nativead;

/**
 * Stand-in for the Google Mobile Ads SDK: a loaded native ad, which holds nothing here.
 */
public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
