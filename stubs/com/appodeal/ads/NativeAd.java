package com.appodeal.ads;

/**
 * Stand-in for the Appodeal SDK: a cached native ad, which holds nothing here.
 */
public class NativeAd {
}
