package com.yandex.mobile.ads.banner;

/**
 * Stand-in for the Yandex Mobile Ads SDK: a banner size.
 */
public class AdSize {

    public static final AdSize BANNER_320x50 = new AdSize();

    private AdSize() {
    }
}
