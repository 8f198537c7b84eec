package com.yandex.mobile.ads.nativeads;

/**
 * Stand-in for the Yandex Mobile Ads SDK: a native ad that could not be bound to its view.
 */
public class NativeAdException extends Exception {

    public NativeAdException(String message) {
        super(message);
    }
}
