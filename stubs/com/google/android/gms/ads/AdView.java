package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;

import standin.AdBox;
import standin.Later;

/**
 * Stand-in for the Google Mobile Ads SDK's banner view (no network): a plain box that shows "Ad"
 * once loaded with a non-empty ad unit id.
 */
public class AdView extends AdBox {

    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Later.post(() -> {
            if (!TextUtils.isEmpty(adUnitId)) {
                showAd();
            }
        });
    }
}
