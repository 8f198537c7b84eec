package com.brarelia.sneaky.Ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.brarelia.sneaky.R;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * Banner helper around the Unity Ads SDK. The SDK itself is initialized by SplashActivity with
 * MyApplication.unity_id.
 */
public class UnityAds {

    /**
     * The placement id must be configured for MyApplication.unity_id.
     */
    private static final String bannerPlacement = "Banner_Android";

    /**
     * Each call adds a new banner view to bannerAd and loads it.
     */
    public static void loadbanner(Activity activity) {
        BannerView bannerView = new BannerView(activity, bannerPlacement, new UnityBannerSize(320, 50));
        RelativeLayout layout = activity.findViewById(R.id.bannerAd);
        layout.addView(bannerView);
        bannerView.load();
    }
}
