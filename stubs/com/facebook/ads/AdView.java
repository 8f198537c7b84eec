package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;

import standin.AdBox;
import standin.Later;

/**
 * Stand-in for the Audience Network SDK's banner view (no network): a plain box that shows "Ad"
 * once loaded with a non-empty placement id.
 */
public class AdView extends AdBox implements Ad {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        Later.post(() -> {
            if (!TextUtils.isEmpty(placementId)) {
                showAd();
            }
        });
    }
}
