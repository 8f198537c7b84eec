package com.brarelia.sneaky.Ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.brarelia.sneaky.R;
import com.brarelia.sneaky.tools.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Helpers around the Google Mobile Ads SDK. The interstitial is shown on the activity passed to
 * the constructor. Ad unit ids come from MyApplication.
 */
public class admob_ads {

    private final Activity activity;

    public admob_ads(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call adds a new banner view to bannerAd and loads it.
     */
    public void loadBanner(Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(MyApplication.BANNER_ADMOB);
        RelativeLayout layout = activity.findViewById(R.id.bannerAd);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The native ad is put into native_holder once it loads. On failure the holder stays empty.
     */
    public void loadNative(Activity activity) {
        AdLoader adLoader = new AdLoader.Builder(activity, MyApplication.NATIVE_ADMOB)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeAdView adView = new NativeAdView(activity);
                        adView.setNativeAd(nativeAd);
                        RelativeLayout holder = activity.findViewById(R.id.native_holder);
                        holder.addView(adView);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The interstitial is shown as soon as it loads. listener.onfinished runs after the ad is
     * dismissed, when it fails to show or when it fails to load, so the caller continues in every
     * case.
     */
    public void loadinter(inter listener) {
        InterstitialAd.load(activity, MyApplication.INTERSTITIAL_ADMOB, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                listener.onfinished();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                listener.onfinished();
                            }
                        });
                        interstitialAd.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        listener.onfinished();
                    }
                });
    }

    /**
     * Completion hook for the interstitial flow.
     */
    public interface inter {
        public void onfinished();
    }
}
