package com.yandex.mobile.ads.common;

/**
 * Stand-in for the Yandex Mobile Ads SDK: why an ad failed to load.
 */
public class AdRequestError {

    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }
}
