package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK: a banner size.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
