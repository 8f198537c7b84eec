package com.yandex.mobile.ads.common;

import android.content.Context;

import standin.Later;

/**
 * Stand-in for the Yandex Mobile Ads SDK's start-up, which has nothing to set up here.
 */
public class MobileAds {

    public static void initialize(Context context, InitializationListener listener) {
        Later.post(listener::onInitializationCompleted);
    }
}
