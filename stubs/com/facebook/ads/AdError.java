package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK: why an ad failed.
 */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
