package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK: a banner size.
 */
public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
