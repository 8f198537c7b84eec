/*
 * Loads Yandex Mobile Ads into an activity: a slider of native banners, a fixed-size banner, and
 * interstitial and rewarded ads that show themselves as soon as they load. Each method creates its
 * ad object, sets the block id from MyApplication, attaches a listener and then starts the load.
 * The interstitial and rewarded methods report back through interr, once the ad fails to load or
 * is dismissed. The slider and banner look up their container views by id, so the activity's
 * layout must contain those ids.
 */
package com.brarelia.sneaky.Ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.brarelia.sneaky.R;
import com.brarelia.sneaky.tools.MyApplication;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.SliderAd;
import com.yandex.mobile.ads.nativeads.SliderAdLoadListener;
import com.yandex.mobile.ads.nativeads.SliderAdLoader;
import com.yandex.mobile.ads.nativeads.SliderAdView;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.util.List;

public class yandex_ads {
    /**
     * Holds the interstitial created by the latest call to inter; its listener reads this field in
     * onAdLoaded to show the ad.
     */
    private static InterstitialAd mInterstitialAd;
    /**
     * Holds the rewarded ad created by the latest call to rewarde, read the same way by its
     * listener.
     */
    private static RewardedAd mRewardedAd;

    public static void loadnative(Activity activity) {

        SliderAdLoader sliderAdLoader = new SliderAdLoader(activity);

        SliderAdLoadListener listener = new SliderAdLoadListener() {

            @Override
            public void onSliderAdLoaded(final SliderAd sliderAd) {
                // The container is looked up only after a slider has loaded, and kept only here so
                // that no static field holds the activity. The activity's layout must contain
                // native_slider_ad_container.
                SliderAdView sliderAdView = activity.findViewById(R.id.native_slider_ad_container);
                try {
                    sliderAd.bindSliderAd(sliderAdView);
                    final List<NativeAd> nativeAds = sliderAd.getNativeAds();
                    // Each native ad in the slider gets its own template NativeBannerView added to
                    // the slider view, so a slider with three ads adds three views.
                    for (final NativeAd nativeAd : nativeAds) {
                        NativeBannerView nativeBannerView = new NativeBannerView(activity);
                        nativeBannerView.setAd(nativeAd);
                        sliderAdView.addView(nativeBannerView);
                    }
                } catch (NativeAdException exception) {
                    // The slider is left empty if binding fails
                }
            }

            // A failed slider load does nothing, so the container stays empty and no retry is
            // made.
            @Override
            public void onSliderAdFailedToLoad(AdRequestError adRequestError) {

            }
        };

        // The listener is attached before loadSlider is called, so it is in place when the load
        // result arrives.
        sliderAdLoader.setSliderAdLoadListener(listener);
        final NativeAdRequestConfiguration.Builder builder =
                new NativeAdRequestConfiguration.Builder(MyApplication.NATIVE_YANDEX);
        sliderAdLoader.loadSlider(builder.build());
    }

    public static void banner(Activity activity) {
        final BannerAdView adView = new BannerAdView(activity);

        // If the layout lacks bannerAd, findViewById returns null and the next addView throws a
        // NullPointerException.
        RelativeLayout layout = activity.findViewById(R.id.bannerAd);
        layout.addView(adView);
        adView.setBlockId(MyApplication.BANNER_YANDEX);
        adView.setAdSize(AdSize.BANNER_320x50);
        final AdRequest adRequest = new AdRequest.Builder().build();
        // All four banner callbacks are empty, so a failed load leaves an empty banner view in the
        // container.
        adView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }
        });
        adView.loadAd(adRequest);
    }

    /**
     * The caller should continue its own flow from listener.inter, which runs both when loading
     * fails and when the shown ad is dismissed.
     */
    public static void inter(Activity activity, interr listener) {
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setBlockId(MyApplication.INTERSTITIAL_YANDEX);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown the moment it loads, with no check on whether the activity is
                // still in the foreground.
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                listener.inter();

            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdDismissed() {
                listener.inter();

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }
        });
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Works like inter, with the rewarded block id; listener.inter runs on load failure or
     * dismissal.
     */
    public static void rewarde(Activity activity,interr listener) {
        mRewardedAd = new RewardedAd(activity);
        mRewardedAd.setBlockId(MyApplication.YANDEX_REWARDE);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mRewardedAd.setRewardedAdEventListener(new RewardedAdEventListener() {
            @Override
            public void onAdLoaded() {
                mRewardedAd.show();
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                listener.inter();
            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdDismissed() {
                listener.inter();
            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

            // The reward is ignored, so dismissal calls listener.inter whether or not a reward was
            // earned.
            @Override
            public void onRewarded(Reward reward) {

            }
        });
        mRewardedAd.loadAd(adRequest);
    }

    /**
     * One callback shared by inter and rewarde, meaning the ad flow is over, whether the ad failed
     * or was closed.
     */
    public interface interr {
        public void inter();
    }

}
