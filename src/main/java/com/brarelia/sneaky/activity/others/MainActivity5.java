/*
 * Shows a two-choice screen with a banner and, for some providers, a native ad. Tapping either
 * choice runs openMainActivity6, which shows a progress dialog for five seconds, then opens
 * MainActivity6 through an interstitial. The banner, native and interstitial providers are read
 * from MyApplication.banner_type, native_type and inter_type, matched without regard to case. The
 * interstitial callbacks and the Unity load-then-show sequence in DisplayInterstitialAd are the
 * only places that start MainActivity6.
 */
package com.brarelia.sneaky.activity.others;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarelia.sneaky.Ads.FaceAds;
import com.brarelia.sneaky.Ads.UnityAds;
import com.brarelia.sneaky.Ads.admob_ads;
import com.brarelia.sneaky.Ads.appodealads;
import com.brarelia.sneaky.Ads.ironsource;
import com.brarelia.sneaky.Ads.yandex_ads;
import com.brarelia.sneaky.R;
import com.brarelia.sneaky.tools.MyApplication;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAdsShowOptions;

public class MainActivity5 extends AppCompatActivity implements IUnityAdsInitializationListener {
    /**
     * Assigned in onCreate and used again by openMainActivity6's admob branch, so it must exist
     * before any tap.
     */
    admob_ads admob;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);

        // Built first because both the admob banner and native branches below call it.
        admob = new admob_ads(this);
        // The first matching provider wins; an unmatched or empty value shows no banner, and a
        // null banner_type throws NullPointerException.
        if (MyApplication.banner_type.equalsIgnoreCase("ironsource")) {
            ironsource.showBannerView(this);
        } else if (MyApplication.banner_type.equalsIgnoreCase("admob")) {
            admob.loadBanner(this);
        } else if (MyApplication.banner_type.equalsIgnoreCase("yandex")) {
            yandex_ads.banner(this);
        } else if (MyApplication.banner_type.equalsIgnoreCase("facebook")) {
            FaceAds.showBanner(this);
        } else if (MyApplication.banner_type.equalsIgnoreCase("appodeal")) {
            appodealads.showbanner(this);
        } else if (MyApplication.banner_type.equalsIgnoreCase("unity")) {
            UnityAds.loadbanner(this);
        }
        // A chosen native provider hides iconmain so the ad can occupy that area; "unity" or any
        // other value keeps the icon and loads no native ad.
        if (MyApplication.native_type.equalsIgnoreCase("appodeal")) {
            appodealads.loadnative(this);
            findViewById(R.id.iconmain).setVisibility(View.GONE);

        } else if (MyApplication.native_type.equalsIgnoreCase("admob")) {
            admob.loadNative(this);
            findViewById(R.id.iconmain).setVisibility(View.GONE);

        } else if (MyApplication.native_type.equalsIgnoreCase("yandex")) {
            yandex_ads.loadnative(this);
            findViewById(R.id.iconmain).setVisibility(View.GONE);

        } else if (MyApplication.native_type.equalsIgnoreCase("facebook")) {
            FaceAds.loadFacebookNative(this);
            findViewById(R.id.iconmain).setVisibility(View.GONE);

        }
        // Both images call the same method and nothing records which one was tapped, so either
        // choice leads to MainActivity6 by an identical path.
        womanButton = findViewById(R.id.womann);
        womanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainActivity6();
            }
        });
        manButton = findViewById(R.id.menn);
        manButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainActivity6();
            }
        });
    }

    /**
     * Declared below onCreate but assigned there before any listener can fire.
     */
    ImageView manButton, womanButton;

    /**
     * Neither Unity initialization callback does anything here; readiness is checked with
     * isInitialized when the delayed run fires.
     */
    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(com.unity3d.ads.UnityAds.UnityAdsInitializationError error, String message) {

    }

    /**
     * Every call shows its own dialog and schedules its own delayed run, so two taps within five
     * seconds lead to two runs and two navigations.
     */
    void openMainActivity6() {

        // show() must come before setContentView, because ProgressDialog sets up its default
        // layout during the first show and would replace a layout set earlier.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog);

        // Created on the main thread, so the run after 5000 ms executes on the UI thread, where
        // dismissing the dialog and starting an activity are allowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After destruction the dialog's window is gone, so dismissal is skipped while
                // navigation is still attempted.
                if (!isDestroyed()) {
                    progressDialog.dismiss();
                }

                // Each provider branch hands its wrapper a callback, and MainActivity6 opens only
                // when that callback runs.
                if (MyApplication.inter_type.equalsIgnoreCase("ironsource")) {
                    ironsource.ironinter(new ironsource.inter() {
                        @Override
                        public void inter() {
                            startActivity(new Intent(getApplicationContext(), MainActivity6.class));
                        }
                    });

                } else if (MyApplication.inter_type.equalsIgnoreCase("admob")) {
                    admob.loadinter(new admob_ads.inter() {
                        @Override
                        public void onfinished() {
                            startActivity(new Intent(getApplicationContext(), MainActivity6.class));
                        }


                    });

                } else if (MyApplication.inter_type.equalsIgnoreCase("yandex")) {
                    yandex_ads.inter(MainActivity5.this, new yandex_ads.interr() {
                        @Override
                        public void inter() {
                            startActivity(new Intent(getApplicationContext(), MainActivity6.class));
                        }
                    });

                } else if (MyApplication.inter_type.equalsIgnoreCase("facebook")) {
                    FaceAds.showInter(MainActivity5.this, new FaceAds.AdFinished() {
                        @Override
                        public void onAdFinished() {
                            startActivity(new Intent(getApplicationContext(), MainActivity6.class));
                        }
                    });

                } else if (MyApplication.inter_type.equalsIgnoreCase("appodeal")) {
                    appodealads.loadinter(MainActivity5.this, new appodealads.inter() {
                        @Override
                        public void onfinished() {
                            startActivity(new Intent(getApplicationContext(), MainActivity6.class));
                        }
                    });

                } else if (MyApplication.inter_type.equalsIgnoreCase("unity")) {
                    unityAdPending = 1;
                    // Without an initialized Unity SDK no ad is tried and the next screen opens at
                    // once.
                    if (com.unity3d.ads.UnityAds.isInitialized()) {
                        DisplayInterstitialAd();
                    } else {
                        startActivity(new Intent(getApplicationContext(), MainActivity6.class));

                    }
                } else {
                    // Any inter_type naming no known provider, empty included, skips the
                    // interstitial entirely.
                    startActivity(new Intent(getApplicationContext(), MainActivity6.class));

                }

            }
        }, 5000);

    }

    int unityAdPending = 0;

    /**
     * Loads the placement first and shows it only from the load callback; a failed load, a failed
     * show and a completed show each open MainActivity6.
     */
    public void DisplayInterstitialAd() {
        com.unity3d.ads.UnityAds.load(interPlacement, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                com.unity3d.ads.UnityAds.show(MainActivity5.this, interPlacement, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowError error, String message) {
                        // Navigating on show failure keeps the user from staying on this screen
                        // after a tap.
                        startActivity(new Intent(getApplicationContext(), MainActivity6.class));
                    }

                    // Start and click need no response; navigation happens only on a terminal
                    // callback.
                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState state) {
                        // The completion state is ignored, so skipping the ad and watching it to
                        // the end behave the same.
                        startActivity(new Intent(getApplicationContext(), MainActivity6.class));

                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {
                startActivity(new Intent(getApplicationContext(), MainActivity6.class));

            }
        });
    }

    /**
     * Placement id used by both load and show; the show call finds the ad loaded under this same
     * id.
     */
    private final String interPlacement = "Interstitial_Android";

}
