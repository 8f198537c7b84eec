package com.yandex.mobile.ads.rewarded;

/**
 * Stand-in for the Yandex Mobile Ads SDK: the reward that a rewarded ad gives.
 */
public class Reward {

    private final int amount;
    private final String type;

    public Reward(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }
}
