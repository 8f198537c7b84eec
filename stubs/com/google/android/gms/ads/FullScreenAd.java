package com.google.android.gms.ads;

import android.text.TextUtils;

import java.util.function.Consumer;

import standin.Later;

/**
 * Stand-in for the Google Mobile Ads SDK (no network): what its interstitial and rewarded
 * interstitial ads share. A load whose ad unit id is non-empty succeeds; a loaded ad shows once.
 */
public abstract class FullScreenAd {

    private FullScreenContentCallback callback;
    private boolean shown;

    /**
     * Reports the loaded ad, or a load error when the ad unit id is empty, later on the main
     * looper.
     */
    protected static <A> void load(String adUnitId, A ad, Consumer<A> loaded, Consumer<LoadAdError> failed) {
        Later.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                failed.accept(new LoadAdError("No ad unit id"));
            } else {
                loaded.accept(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Reports the ad shown, then runs the reward (if any), then reports it dismissed; a second
     * show fails.
     */
    protected void show(Runnable reward) {
        boolean again = shown;
        shown = true;
        Later.post(() -> {
            if (callback == null) {
                return;
            }
            if (again) {
                callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown"));
                return;
            }
            callback.onAdShowedFullScreenContent();
            reward.run();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
