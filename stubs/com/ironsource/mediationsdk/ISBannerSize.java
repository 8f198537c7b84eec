package com.ironsource.mediationsdk;

/**
 * Stand-in for the ironSource SDK: a banner size.
 */
public class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
