package com.yandex.mobile.ads.common;

import android.text.TextUtils;

import standin.Later;

/**
 * Stand-in for the Yandex Mobile Ads SDK (no network): what its interstitial and rewarded ads
 * share. A load with a non-empty block id succeeds; a loaded ad shows once. Each kind of ad tells
 * its own listener.
 */
public abstract class FullScreenAd {

    private String blockId;
    private boolean loaded;

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void loadAd(AdRequest request) {
        Later.post(() -> {
            if (TextUtils.isEmpty(blockId)) {
                onFailedToLoad(new AdRequestError("No block id"));
            } else {
                loaded = true;
                onLoaded();
            }
        });
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Later.post(this::onShownAndDismissed);
        }
    }

    protected abstract void onLoaded();

    protected abstract void onFailedToLoad(AdRequestError error);

    protected abstract void onShownAndDismissed();
}
