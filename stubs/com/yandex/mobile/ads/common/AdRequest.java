package com.yandex.mobile.ads.common;

/**
 * Stand-in for the Yandex Mobile Ads SDK (no network): an ad request, which carries nothing here.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
