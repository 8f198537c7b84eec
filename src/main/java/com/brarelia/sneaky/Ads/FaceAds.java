package com.brarelia.sneaky.Ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.brarelia.sneaky.R;
import com.brarelia.sneaky.tools.MyApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

/**
 * Static helpers around the Facebook Audience Network SDK. Placement ids come from MyApplication.
 */
public class FaceAds {

    /**
     * Each call adds a new banner view to bannerAd and loads it.
     */
    public static void showBanner(Activity activity) {
        AdView adView = new AdView(activity, MyApplication.BANNER_FACEBOOK, AdSize.BANNER_HEIGHT_50);
        RelativeLayout layout = activity.findViewById(R.id.bannerAd);
        layout.addView(adView);
        adView.loadAd();
    }

    /**
     * The native ad is rendered into native_holder once it loads. On failure the holder stays
     * empty.
     */
    public static void loadFacebookNative(Activity activity) {
        final NativeAd nativeAd = new NativeAd(activity, MyApplication.NATIVE_FACEBOOK);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                RelativeLayout holder = activity.findViewById(R.id.native_holder);
                holder.addView(NativeAdView.render(activity, nativeAd));
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * The interstitial is shown as soon as it loads. listener.onAdFinished runs after the ad is
     * dismissed or when it fails, so the caller continues in both cases.
     */
    public static void showInter(Activity activity, AdFinished listener) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity, MyApplication.INTERSTITIAL_FACEBOOK);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.onAdFinished();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onAdFinished();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * Completion hook for the interstitial flow.
     */
    public interface AdFinished {
        public void onAdFinished();
    }
}
