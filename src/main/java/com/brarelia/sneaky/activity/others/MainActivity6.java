/*
 * Shows a screen with a banner and, for some providers, a native ad, plus a letsgo button that
 * returns the user to MainActivity. A tap shows a progress dialog, waits five seconds, then routes
 * through an interstitial chosen by MyApplication.inter_type. The banner and native providers are
 * chosen once in onCreate from banner_type and native_type. Navigation happens only inside an ad
 * wrapper's finish callback, in the Unity load-then-show sequence of DisplayInterstitialAd, or
 * directly when no ad can run.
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

public class MainActivity6 extends AppCompatActivity implements IUnityAdsInitializationListener {
    /**
     * Shared by the banner, native and interstitial admob calls, and assigned in onCreate before
     * the button listener is set.
     */
    admob_ads admob;
    /**
     * Looked up from the letsgo id in the layout; the listener attached to it drives the whole
     * exit path.
     */
    Button letsgo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);

        // Must be built before the branches below, which call loadBanner or loadNative on it.
        admob = new admob_ads(this);
        // Only the first provider that matches is used; an unmatched or empty value shows no
        // banner, and a null banner_type throws NullPointerException.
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
        // Any matched native provider hides the iconmain placeholder; for "unity" or any other
        // value no native ad loads and the icon stays.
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
        // A lookup with no matching view in activity_main6 would return null, and
        // setOnClickListener would then throw.
        letsgo = findViewById(R.id.letsgo);
        letsgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling show() first lets ProgressDialog build its default layout, which
                // setContentView then replaces with progress_dialog; reversing the order would
                // lose the custom layout.
                final ProgressDialog progressDialog = new ProgressDialog(MainActivity6.this);
                progressDialog.show();
                progressDialog.setContentView(R.layout.progress_dialog);

                // The Handler is created on the main thread, so after 5000 ms the dialog is
                // dismissed and navigation starts on the UI thread. Each tap schedules its own
                // run. A destroyed screen has lost the dialog's window, so it is left alone.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed()) {
                            progressDialog.dismiss();
                        }

                        // Every provider branch starts MainActivity only when its wrapper's
                        // callback fires, so the return waits on that wrapper reporting the ad
                        // finished.
                        if (MyApplication.inter_type.equalsIgnoreCase("ironsource")) {
                            ironsource.ironinter(new ironsource.inter() {
                                @Override
                                public void inter() {
                                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                }
                            });

                        } else if (MyApplication.inter_type.equalsIgnoreCase("admob")) {
                            admob.loadinter(new admob_ads.inter() {
                                @Override
                                public void onfinished() {
                                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                }


                            });

                        } else if (MyApplication.inter_type.equalsIgnoreCase("yandex")) {
                            yandex_ads.inter(MainActivity6.this, new yandex_ads.interr() {
                                @Override
                                public void inter() {
                                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                }
                            });

                        } else if (MyApplication.inter_type.equalsIgnoreCase("facebook")) {
                            FaceAds.showInter(MainActivity6.this, new FaceAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                }
                            });

                        } else if (MyApplication.inter_type.equalsIgnoreCase("appodeal")) {
                            appodealads.loadinter(MainActivity6.this, new appodealads.inter() {
                                @Override
                                public void onfinished() {
                                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                }
                            });

                        } else if (MyApplication.inter_type.equalsIgnoreCase("unity")) {
                            unityAdPending = 1;
                            // If Unity is not yet initialized, the ad is skipped and MainActivity
                            // opens immediately instead of waiting for a load.
                            if (com.unity3d.ads.UnityAds.isInitialized()) {
                                DisplayInterstitialAd();
                            } else {
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));

                            }
                        } else {
                            // An inter_type matching no provider, empty included, goes straight to
                            // MainActivity.
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));

                        }

                    }
                }, 5000);

            }
        });

    }

    /**
     * Both Unity initialization callbacks are left empty; readiness is checked through
     * isInitialized when the delayed run fires.
     */
    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(com.unity3d.ads.UnityAds.UnityAdsInitializationError error, String message) {

    }


    int unityAdPending = 0;

    /**
     * The placement has to load before it can be shown, so show is issued from inside the
     * load-success callback using the same id.
     */
    public void DisplayInterstitialAd() {
        com.unity3d.ads.UnityAds.load(interPlacement, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                com.unity3d.ads.UnityAds.show(MainActivity6.this, interPlacement, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowError error, String message) {
                        // A show failure still navigates, so the tap always leads somewhere.
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    }

                    // Show start and click need no response here.
                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }

                    // Completion of the show opens MainActivity, as a failed load or show does.
                    @Override
                    public void onUnityAdsShowComplete(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState state) {
                        // The completion state goes unread, so skipped and finished ads both lead
                        // to MainActivity.
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));

                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {
                // A failed load skips the ad and returns the user to MainActivity at once.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });
    }

    /**
     * The load and show calls both use this id, which lets show find the ad that load prepared.
     */
    private final String interPlacement = "Interstitial_Android";
}
