package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's native ad (no network): its media is there as soon as
 * it loads.
 */
public class NativeAd extends LoadableAd<NativeAdListener> {

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    protected void loaded() {
        listener.onMediaDownloaded(this);
    }
}
