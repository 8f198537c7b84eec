package com.brarelia.sneaky.Ads;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Initializes the Audience Network SDK once, before the first Facebook ad is requested.
 */
public class AudienceNetworkInitializeHelper {

    private static final String TAG = "AudienceNetwork";

    /**
     * Does nothing when the SDK is already initialized. Otherwise initializes it and logs whether
     * that worked.
     */
    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
            Log.d(TAG, "Audience Network initialized: " + AudienceNetworkAds.isInitialized(context));
        }
    }
}
