package com.ironsource.mediationsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

import standin.Later;

/**
 * Stand-in for the ironSource SDK (no network). An ad unit loads once init has named it with a
 * non-empty app key. A ready interstitial shows once; the rewarded video, once available, stays
 * available, as the SDK loads the next one itself. Reports come later on the main looper, to the
 * listeners set by then.
 */
public class IronSource {

    public enum AD_UNIT {
        INTERSTITIAL, BANNER, REWARDED_VIDEO
    }

    private static final Set<AD_UNIT> units = EnumSet.noneOf(AD_UNIT.class);
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;

    /**
     * Unlike the SDK, init does no network set-up and reports nothing; an empty app key just
     * leaves every ad unit unable to load.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        units.clear();
        if (!TextUtils.isEmpty(appKey)) {
            units.addAll(Arrays.asList(adUnits));
        }
    }

    /**
     * Empty here, while the SDK uses onResume and onPause to follow the activity's lifecycle.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    /**
     * The size is ignored; the banner is always the same plain box.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        Later.post(() -> {
            if (units.contains(AD_UNIT.BANNER)) {
                banner.showAd();
            }
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        Later.post(() -> {
            interstitialReady = units.contains(AD_UNIT.INTERSTITIAL);
            if (interstitialReady) {
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(510, "Interstitial not initialized"));
            }
        });
    }

    public static void showInterstitial() {
        boolean shown = interstitialReady;
        interstitialReady = false;
        Later.post(() -> {
            if (shown) {
                interstitialListener.onInterstitialAdOpened();
                interstitialListener.onInterstitialAdClosed();
            } else {
                interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "No interstitial ready"));
            }
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadRewardedVideo() {
        Later.post(() -> {
            rewardedVideoAvailable = units.contains(AD_UNIT.REWARDED_VIDEO);
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(rewardedVideoAvailable);
        });
    }

    /**
     * The placement name is only echoed back in the reward, with no configured reward behind it.
     */
    public static void showRewardedVideo(String placementName) {
        Later.post(() -> {
            if (rewardedVideoAvailable) {
                rewardedVideoListener.onRewardedVideoAdOpened();
                rewardedVideoListener.onRewardedVideoAdStarted();
                rewardedVideoListener.onRewardedVideoAdEnded();
                rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placementName));
                rewardedVideoListener.onRewardedVideoAdClosed();
            } else {
                rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No rewarded video available"));
            }
        });
    }
}
