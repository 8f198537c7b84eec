package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK: builds the configuration of an ad load, which carries
 * the ad's listener.
 */
public class LoadConfigBuilder<L extends AdListener> {

    private L listener;

    public LoadConfigBuilder<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return new LoadAdConfig<>(listener);
    }

    public static class LoadAdConfig<L extends AdListener> {
        final L listener;

        LoadAdConfig(L listener) {
            this.listener = listener;
        }
    }
}
