package com.facebook.ads;

import android.text.TextUtils;

import standin.Later;

/**
 * Stand-in for the Audience Network SDK (no network): what its rewarded video, interstitial and
 * native ads share. A load whose placement id is non-empty succeeds, an empty one reports an
 * error; a loaded ad shows once.
 */
public abstract class LoadableAd<L extends AdListener> implements Ad {

    private final String placementId;
    protected L listener;
    private boolean loaded;

    protected LoadableAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder<L> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }

    public void loadAd(LoadConfigBuilder.LoadAdConfig<L> config) {
        listener = config.listener;
        Later.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(this, new AdError("No placement id"));
            } else {
                loaded = true;
                loaded();
                listener.onAdLoaded(this);
            }
        });
    }

    /**
     * Called just before onAdLoaded, for what a kind of ad reports first.
     */
    protected void loaded() {
    }

    /**
     * Runs the shown ad's reports later on the main looper, once; an ad that is not loaded (or
     * already shown) shows nothing and answers false.
     */
    protected boolean show(Runnable reports) {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Later.post(() -> {
            listener.onLoggingImpression(this);
            reports.run();
        });
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
