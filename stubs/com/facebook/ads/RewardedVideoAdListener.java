package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK: what a rewarded video reports.
 */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
