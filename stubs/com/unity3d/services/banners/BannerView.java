package com.unity3d.services.banners;

import android.app.Activity;
import android.text.TextUtils;

import com.unity3d.ads.UnityAds;

import standin.AdBox;
import standin.Later;

/**
 * Stand-in for the Unity Ads SDK's banner view (no network): a plain box that shows "Ad" once
 * loaded, when the SDK is initialized and the placement id is non-empty.
 */
public class BannerView extends AdBox {

    private final String placementId;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void load() {
        Later.post(() -> {
            if (UnityAds.isInitialized() && !TextUtils.isEmpty(placementId)) {
                showAd();
            }
        });
    }
}
