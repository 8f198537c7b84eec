/*
 * Decides loading only by whether the app key is empty: any non-empty key readies the requested
 * types, whereas the SDK's loads depend on network answers and can fail or expire.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import standin.AdBox;
import standin.Later;

/**
 * Stand-in for the Appodeal SDK (no network). Ad types are the SDK's bit masks below; the two
 * banner types count as one. Initializing with a non-empty app key readies each type at once
 * unless its auto-cache is off; cache readies a type later and reports it loaded. Every banner
 * type shows in the banner view set by setBannerViewId, one banner a view. Reports come later on
 * the main looper, to the callbacks set by then.
 */
public class Appodeal {

    public static final int INTERSTITIAL = 3;
    public static final int BANNER_BOTTOM = 8;
    public static final int BANNER_VIEW = 64;
    public static final int REWARDED_VIDEO = 128;
    public static final int NATIVE = 512;
    private static final int BANNER = BANNER_BOTTOM | BANNER_VIEW;

    private static String appKey;
    private static int initialized;
    private static int ready;
    private static int manualCache;
    private static int bannerViewId;
    private static final List<NativeAd> nativeAds = new ArrayList<>();

    private static BannerCallbacks bannerCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static NativeCallbacks nativeCallbacks;

    /**
     * One banner type stands for all of them.
     */
    private static int kinds(int adTypes) {
        return (adTypes & BANNER) != 0 ? adTypes | BANNER : adTypes;
    }

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        adTypes = kinds(adTypes);
        Appodeal.appKey = appKey;
        if (TextUtils.isEmpty(appKey)) {
            initialized = 0;
            ready = 0;
            return;
        }
        initialized |= adTypes;
        ready |= adTypes & ~manualCache;
    }

    public static boolean isInitialized(int adTypes) {
        return (initialized & kinds(adTypes)) == kinds(adTypes);
    }

    public static boolean isLoaded(int adTypes) {
        return (ready & kinds(adTypes)) == kinds(adTypes);
    }

    public static void setAutoCache(int adTypes, boolean autoCache) {
        adTypes = kinds(adTypes);
        manualCache = autoCache ? manualCache & ~adTypes : manualCache | adTypes;
    }

    /**
     * Ignores the flag, whereas the SDK's testing mode makes it serve test ads.
     */
    public static void setTesting(boolean testing) {
    }

    /**
     * Ignores the flag, whereas the SDK uses it to allow 728x90 banners on tablets.
     */
    public static void set728x90Banners(boolean enabled) {
    }

    public static void setBannerViewId(int viewId) {
        bannerViewId = viewId;
    }

    public static void cache(Activity activity, int adTypes) {
        boolean loaded = !TextUtils.isEmpty(appKey);
        Later.post(() -> {
            if (loaded) {
                ready |= kinds(adTypes);
                if ((adTypes & NATIVE) != 0) {
                    nativeAds.add(new NativeAd());
                }
            }
            if ((adTypes & INTERSTITIAL) != 0 && interstitialCallbacks != null) {
                if (loaded) {
                    interstitialCallbacks.onInterstitialLoaded(false);
                } else {
                    interstitialCallbacks.onInterstitialFailedToLoad();
                }
            }
            if ((adTypes & REWARDED_VIDEO) != 0 && rewardedVideoCallbacks != null) {
                if (loaded) {
                    rewardedVideoCallbacks.onRewardedVideoLoaded(false);
                } else {
                    rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
                }
            }
            if ((adTypes & BANNER) != 0 && bannerCallbacks != null) {
                if (loaded) {
                    bannerCallbacks.onBannerLoaded(50, false);
                } else {
                    bannerCallbacks.onBannerFailedToLoad();
                }
            }
            if ((adTypes & NATIVE) != 0 && nativeCallbacks != null) {
                if (loaded) {
                    nativeCallbacks.onNativeLoaded();
                } else {
                    nativeCallbacks.onNativeFailedToLoad();
                }
            }
        });
    }

    /**
     * Shows a ready ad of the type; an ad type that is not ready shows nothing and reports that
     * the show failed.
     */
    public static boolean show(Activity activity, int adTypes) {
        boolean shown = (ready & kinds(adTypes)) != 0;
        if (shown && (adTypes & BANNER) != 0) {
            ViewGroup bannerView = activity.findViewById(bannerViewId);
            if (bannerView.getChildCount() == 0) {
                AdBox banner = new AdBox(activity);
                banner.showAd();
                bannerView.addView(banner);
            }
        }
        Later.post(() -> {
            if ((adTypes & INTERSTITIAL) != 0 && interstitialCallbacks != null) {
                if (shown) {
                    interstitialCallbacks.onInterstitialShown();
                    interstitialCallbacks.onInterstitialClosed();
                } else {
                    interstitialCallbacks.onInterstitialShowFailed();
                }
            }
            if ((adTypes & REWARDED_VIDEO) != 0 && rewardedVideoCallbacks != null) {
                if (shown) {
                    rewardedVideoCallbacks.onRewardedVideoShown();
                    // Always reports a reward of 1 "coin", whereas the SDK reports the amount and
                    // currency set for the placement.
                    rewardedVideoCallbacks.onRewardedVideoFinished(1, "coin");
                    rewardedVideoCallbacks.onRewardedVideoClosed(true);
                } else {
                    rewardedVideoCallbacks.onRewardedVideoShowFailed();
                }
            }
            if ((adTypes & BANNER) != 0 && bannerCallbacks != null) {
                if (shown) {
                    bannerCallbacks.onBannerShown();
                } else {
                    bannerCallbacks.onBannerShowFailed();
                }
            }
        });
        return shown;
    }

    /**
     * Hands over up to count of the cached native ads.
     */
    public static List<NativeAd> getNativeAds(int count) {
        List<NativeAd> taken = new ArrayList<>(nativeAds.subList(0, Math.min(count, nativeAds.size())));
        nativeAds.removeAll(taken);
        if (nativeAds.isEmpty()) {
            ready &= ~NATIVE;
        }
        return taken;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }
}
