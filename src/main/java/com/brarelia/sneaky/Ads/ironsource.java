package com.brarelia.sneaky.Ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.brarelia.sneaky.R;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Static helpers around the ironSource SDK, which SplashActivity initializes with
 * MyApplication.IRONSOURCE_ID.
 */
public class ironsource {

    /**
     * Each call adds a new banner to bannerAd and loads it.
     */
    public static void showBannerView(Activity activity) {
        IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        RelativeLayout layout = activity.findViewById(R.id.bannerAd);
        layout.addView(banner);
        IronSource.loadBanner(banner);
    }

    /**
     * The interstitial is shown as soon as it is ready. listener.inter runs after it closes or
     * when it fails to load or to show, so the caller continues in every case.
     */
    public static void ironinter(inter listener) {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                IronSource.showInterstitial();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                listener.inter();
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                listener.inter();
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                listener.inter();
            }
        });
        IronSource.loadInterstitial();
    }

    /**
     * Completion hook for the interstitial flow.
     */
    public interface inter {
        public void inter();
    }
}
