package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK: why an ad failed.
 */
public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }
}
