package com.ironsource.mediationsdk;

import android.app.Activity;

import standin.AdBox;

/**
 * Stand-in for the ironSource SDK's banner: a plain box that shows "Ad" once loaded.
 */
public class IronSourceBannerLayout extends AdBox {

    IronSourceBannerLayout(Activity activity) {
        super(activity);
    }
}
