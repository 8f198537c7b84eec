package com.yandex.mobile.ads.nativeads;

/**
 * Stand-in for the Yandex Mobile Ads SDK: a loaded native ad, which holds nothing here.
 */
public class NativeAd {
}
