/*
 * Shows a screen with a banner and, for some providers, a native ad. On an accept tap it waits
 * five seconds behind a progress dialog, then opens Main3Activity by way of an interstitial. The
 * ad network for each slot comes from the shared strings MyApplication.banner_type, native_type
 * and inter_type, compared without regard to case. onCreate picks the banner and native providers
 * once. The click's delayed run picks the interstitial provider and hands it a callback that
 * starts the next screen. For Unity, DisplayInterstitialAd loads and then shows a placement before
 * it navigates.
 */
package com.brarelia.sneaky.activity.others;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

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

public class MainActivity4 extends AppCompatActivity implements IUnityAdsInitializationListener {

    /**
     * One wrapper instance serves this screen's banner, native and interstitial calls, so it must
     * be assigned in onCreate before the delayed click run can reach its loadinter.
     */
    admob_ads admob;
    Button acceptButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);

        // Created before the provider checks, because the admob banner and native branches and the
        // later interstitial branch all call this instance.
        admob = new admob_ads(this);
        // Exactly one banner provider is chosen, since the chain stops at the first match; a value
        // that matches none, such as an empty string, shows no banner, and a null banner_type
        // throws NullPointerException here.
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
        // Each matched native provider also hides the iconmain view so the ad takes its place;
        // "unity" or any unmatched value loads no native ad and leaves the icon showing.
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
        acceptButton = findViewById(R.id.accept);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ProgressDialog builds its own layout the first time show() runs, so
                // setContentView is called after show() to replace that layout with
                // progress_dialog rather than be overwritten by it.
                final ProgressDialog progressDialog = new ProgressDialog(MainActivity4.this);
                progressDialog.show();
                progressDialog.setContentView(R.layout.progress_dialog);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Without this check, dismissing after the activity is gone would touch a
                        // window that no longer exists.
                        if (!isDestroyed()) {
                            progressDialog.dismiss();
                        }

                        // In each provider branch, Main3Activity is started only from the
                        // wrapper's callback, so navigation waits until that wrapper reports the
                        // ad finished.
                        if (MyApplication.inter_type.equalsIgnoreCase("ironsource")) {
                            ironsource.ironinter(new ironsource.inter() {
                                @Override
                                public void inter() {
                                    startActivity(new Intent(MainActivity4.this, Main3Activity.class));
                                }
                            });

                        } else if (MyApplication.inter_type.equalsIgnoreCase("admob")) {
                            admob.loadinter(new admob_ads.inter() {
                                @Override
                                public void onfinished() {
                                    startActivity(new Intent(MainActivity4.this, Main3Activity.class));
                                }
                            });

                        } else if (MyApplication.inter_type.equalsIgnoreCase("yandex")) {
                            yandex_ads.inter(MainActivity4.this, new yandex_ads.interr() {
                                @Override
                                public void inter() {
                                    startActivity(new Intent(MainActivity4.this, Main3Activity.class));
                                }
                            });

                        } else if (MyApplication.inter_type.equalsIgnoreCase("facebook")) {
                            FaceAds.showInter(MainActivity4.this, new FaceAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    startActivity(new Intent(MainActivity4.this, Main3Activity.class));
                                }
                            });

                        } else if (MyApplication.inter_type.equalsIgnoreCase("appodeal")) {
                            appodealads.loadinter(MainActivity4.this, new appodealads.inter() {
                                @Override
                                public void onfinished() {
                                    startActivity(new Intent(MainActivity4.this, Main3Activity.class));
                                }
                            });

                        } else if (MyApplication.inter_type.equalsIgnoreCase("unity")) {
                            unityAdPending = 1;
                            // If the Unity SDK has not finished initializing, for example because
                            // the splash step did not run or failed, the ad is skipped and the
                            // next screen opens at once.
                            if (com.unity3d.ads.UnityAds.isInitialized()) {
                                DisplayInterstitialAd();
                            } else {
                                startActivity(new Intent(MainActivity4.this, Main3Activity.class));

                            }
                        } else {
                            // An inter_type that names no known provider, empty included,
                            // navigates with no interstitial.
                            startActivity(new Intent(MainActivity4.this, Main3Activity.class));

                        }

                    }
                }, 5000);

            }
        });


    }

    /**
     * Both initialization callbacks do nothing; the Unity branch instead asks isInitialized at the
     * moment the delayed run fires.
     */
    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(com.unity3d.ads.UnityAds.UnityAdsInitializationError error, String message) {

    }

    int unityAdPending = 0;

    /**
     * Show can only follow a successful load, so show is called from inside the load callback with
     * the same placement id.
     */
    public void DisplayInterstitialAd() {
        com.unity3d.ads.UnityAds.load(interPlacement, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                com.unity3d.ads.UnityAds.show(MainActivity4.this, interPlacement, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowError error, String message) {
                        // A failed show still moves the user on, so the tap never leaves them
                        // stuck on this screen.
                        startActivity(new Intent(MainActivity4.this, Main3Activity.class));
                    }

                    // Start and click events need no action; only the terminal callbacks navigate.
                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }

                    // Navigation starts when the show completes, or when the load or show fails.
                    @Override
                    public void onUnityAdsShowComplete(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState state) {
                        // The completion state is not inspected, so a skipped ad and a fully
                        // watched one lead to the same screen.
                        startActivity(new Intent(MainActivity4.this, Main3Activity.class));

                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {
                startActivity(new Intent(MainActivity4.this, Main3Activity.class));
            }
        });
    }

    /**
     * Unity placement id shared by the load and show calls; the two must match for show to find
     * the loaded ad.
     */
    private final String interPlacement = "Interstitial_Android";

}
