package com.brarelia.sneaky.Ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeCallbacks;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.appodeal.ads.native_ad.views.NativeAdViewAppWall;
import com.brarelia.sneaky.R;
import com.brarelia.sneaky.tools.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers around the Appodeal SDK. Every method initializes the SDK itself, so callers need
 * no setup order between them.
 */
public class appodealads {

    /**
     * Replaced on every native load. It holds the latest batch returned by Appodeal.getNativeAds.
     */
    static List<NativeAd> nativeAds = new ArrayList<>();

    /**
     * The layout of the given activity must contain appodealBannerView. The view id is set before
     * the show call that uses it.
     */
    public static void showbanner(Activity activity) {
        Appodeal.initialize(activity, MyApplication.APPODEALAPPKEY, Appodeal.BANNER_BOTTOM, true);
        Appodeal.setBannerViewId(R.id.appodealBannerView);
        Appodeal.show(activity, Appodeal.BANNER_VIEW);
        Appodeal.set728x90Banners(true);

        // Set an BannerCallbacks object
        Appodeal.setBannerCallbacks(new BannerCallbacks() {
            @Override
            public void onBannerLoaded(int height, boolean isPrecache) {
                // Called when banner is loaded.
                // isPrecache — a boolean that indicates whether the ad was loaded in precache or not
                Appodeal.show(activity, Appodeal.BANNER_VIEW);
            }

            @Override
            public void onBannerFailedToLoad() {
                // Called when banner failed to load
            }

            @Override
            public void onBannerShown() {
                // Called when banner is shown
            }

            @Override
            public void onBannerShowFailed() {
                // Called when banner failed to show(for example, when you are trying to show banner immediately after initializing SDK)
            }

            @Override
            public void onBannerClicked() {
                // Called when banner is clicked
            }

            @Override
            public void onBannerExpired() {
                // Called when banner is expired
            }
        });
    }

    /**
     * Calls listener.onfinished when loading fails, showing fails, the video is closed or it
     * expires. The caller resumes on any of these outcomes, whether or not a reward was earned.
     */
    public static void loadrewarde(Activity activity, inter listener) {
        // Initializing interstitial part
        Appodeal.initialize(activity, MyApplication.APPODEALAPPKEY, Appodeal.INTERSTITIAL, true);
        Appodeal.cache(activity, Appodeal.REWARDED_VIDEO);

        // Initialize the rewarded video part if it is not initialized yet
        if (!Appodeal.isInitialized(Appodeal.REWARDED_VIDEO)) {
            Appodeal.initialize(activity, MyApplication.APPODEALAPPKEY, Appodeal.REWARDED_VIDEO, true);
        }

        // Check if rewarded video is loaded; else it is shown once it loads
        final boolean[] shown = {false};
        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            // Show rewarded video
            shown[0] = true;
            Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
        }

        // Set a RewardedVideoCallbacks object
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded(boolean isPrecache) {
                // Called when rewarded video is loaded
                if (!shown[0]) {
                    shown[0] = true;
                    Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
                }
            }

            @Override
            public void onRewardedVideoFailedToLoad() {
                // Called when rewarded video failed to load
                listener.onfinished();
            }

            @Override
            public void onRewardedVideoShown() {
                // Called when rewarded video is shown
            }

            @Override
            public void onRewardedVideoShowFailed() {
                // Called when rewarded video failed to show
                listener.onfinished();
            }

            @Override
            public void onRewardedVideoFinished(double amount, String name) {
                // Called when rewarded video is finished. Contains reward information
            }

            @Override
            public void onRewardedVideoClosed(boolean finished) {
                // Called when rewarded video is closed
                listener.onfinished();
            }

            @Override
            public void onRewardedVideoExpired() {
                listener.onfinished();
                // Called when rewarded video is expired
            }

            @Override
            public void onRewardedVideoClicked() {
                // Called when rewarded video is clicked
            }


        });
    }

    /**
     * Same contract as loadrewarde: listener.onfinished runs on load failure, show failure, close
     * or expiry. An ad that is not loaded yet is shown once it loads.
     */
    public static void loadinter(Activity activity, inter listener) {
        // Initializing interstitial part
        Appodeal.initialize(activity, MyApplication.APPODEALAPPKEY, Appodeal.INTERSTITIAL, true);
        Appodeal.cache(activity, Appodeal.INTERSTITIAL);

        // Initialize again if the interstitial part is not initialized yet
        if (!Appodeal.isInitialized(Appodeal.INTERSTITIAL)) {
            Appodeal.initialize(activity, MyApplication.APPODEALAPPKEY, Appodeal.INTERSTITIAL, true);
        }

        // Check if interstitial ad is loaded
        final boolean[] shown = {false};
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            // Show interstitial
            shown[0] = true;
            Appodeal.show(activity, Appodeal.INTERSTITIAL);
        }

        // Set an InterstitialCallbacks object
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean isPrecache) {
                // Called when interstitial is loaded
                if (!shown[0]) {
                    shown[0] = true;
                    Appodeal.show(activity, Appodeal.INTERSTITIAL);
                }
            }

            @Override
            public void onInterstitialFailedToLoad() {
                listener.onfinished();

                // Called when interstitial failed to load
            }

            @Override
            public void onInterstitialShown() {
                // Called when interstitial is shown
            }

            @Override
            public void onInterstitialShowFailed() {
                // Called when interstitial failed to show
                listener.onfinished();
            }

            @Override
            public void onInterstitialClicked() {
                // Called when interstitial is clicked
            }

            @Override
            public void onInterstitialClosed() {
                listener.onfinished();

                // Called when interstitial is closed
            }

            @Override
            public void onInterstitialExpired() {
                // Called when interstitial is expired
                listener.onfinished();
            }
        });
    }

    public static void loadnative(Activity activity) {

        Appodeal.setTesting(MyApplication.testmode);
        // Auto caching is turned off for this type, so setNativeAd must request the cache
        // explicitly.
        Appodeal.setAutoCache(Appodeal.NATIVE, false);
        Appodeal.initialize(activity, MyApplication.APPODEALAPPKEY, Appodeal.NATIVE, true);

        setNativeAd(activity);
    }

    /**
     * Requests native ads and places the first one into native_holder once they load.
     */
    private static void setNativeAd(Activity activity) {
        Appodeal.cache(activity, Appodeal.NATIVE);
        Appodeal.setNativeCallbacks(new NativeCallbacks() {
            @Override
            public void onNativeLoaded() {
                // Asks for up to 3 ads. The holder still shows only the first.
                nativeAds = Appodeal.getNativeAds(3);
                RelativeLayout ll = activity.findViewById(R.id.native_holder);
                // Assumes at least one ad came back and that the activity's layout contains
                // native_holder.
                NativeAdViewAppWall nativeAdViewAppWall = new NativeAdViewAppWall(activity, nativeAds.get(0));
                ll.addView(nativeAdViewAppWall);
                // Shows the first loaded native ad in the holder layout
            }

            @Override
            public void onNativeFailedToLoad() {
                // Called when native ads failed to load
            }

            @Override
            public void onNativeShown(NativeAd ad) {
                // Called when native ad is shown
            }

            @Override
            public void onNativeShowFailed(NativeAd ad) {
                // Called when native ad failed to show
            }

            @Override
            public void onNativeClicked(NativeAd ad) {
                // Called when native ad is clicked
            }

            @Override
            public void onNativeExpired() {
                // Called when native ad is expired
            }
        });
    }


    /**
     * Completion hook for the interstitial and rewarded flows.
     */
    public interface inter {
        public void onfinished();
    }
}
