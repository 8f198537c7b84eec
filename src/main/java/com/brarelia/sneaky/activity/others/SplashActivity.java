/*
 * Holds a splash layout for four seconds, then, if MyApplication.end is 1, initializes the
 * Audience Network, Unity and ironSource SDKs and hands off to MainActivity4.
 */
package com.brarelia.sneaky.activity.others;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.ironsource.mediationsdk.IronSource;
import com.brarelia.sneaky.Ads.AudienceNetworkInitializeHelper;
import com.brarelia.sneaky.R;
import com.brarelia.sneaky.tools.MyApplication;
import com.unity3d.ads.UnityAds;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main2_activity);
        // Publishes this activity through the shared MyApplication.ACTIVITY field from the moment
        // the splash is created.
        MyApplication.ACTIVITY = this;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // When end is not 1 the splash stays on screen; this class schedules no further
                // check.
                if (MyApplication.end == 1) {
                    AudienceNetworkAds.initialize(SplashActivity.this);
                    AudienceNetworkInitializeHelper.initialize(SplashActivity.this);
                    UnityAds.initialize(SplashActivity.this, MyApplication.unity_id, MyApplication.testmode);
                    IronSource.init(SplashActivity.this, MyApplication.IRONSOURCE_ID, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.REWARDED_VIDEO);
                    // finish() removes the splash so that pressing back from MainActivity4 does
                    // not return here.
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity4.class));
                    finish();
                } else {
                    MyApplication.ACTIVITY = SplashActivity.this;
                }
            }
        }, 4000);
    }
}
