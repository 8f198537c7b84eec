package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.text.TextUtils;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

import standin.AdBox;
import standin.Later;

/**
 * Stand-in for the Yandex Mobile Ads SDK's banner view (no network): a plain box that shows "Ad"
 * once loaded with a non-empty block id.
 */
public class BannerAdView extends AdBox {

    private String blockId;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Later.post(() -> {
            if (TextUtils.isEmpty(blockId)) {
                listener.onAdFailedToLoad(new AdRequestError("No block id"));
            } else {
                showAd();
                listener.onAdLoaded();
            }
        });
    }
}
