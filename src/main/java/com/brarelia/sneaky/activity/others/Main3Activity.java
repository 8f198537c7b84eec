/*
 * Runs a start screen that shows a banner chosen by MyApplication.banner_type and, for four
 * networks, a native ad in place of the default icon. The start button shows a progress dialog,
 * and five seconds later runs an interstitial chosen by MyApplication.inter_type. Every branch
 * opens MainActivity5, either directly or from the ad's finish callback. This activity never
 * finishes itself, so leaving MainActivity5 returns here.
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

/**
 * Both initialization callbacks are empty, and Unity readiness is read from
 * UnityAds.isInitialized() when the delay ends.
 */
public class Main3Activity extends AppCompatActivity implements IUnityAdsInitializationListener {

    /**
     * Shared by the load and show calls in DisplayInterstitialAd, and static because it is the
     * same for every instance.
     */
    private static final String interPlacement = "Interstitial_Android";

    Button startButton;
    admob_ads admob;

    int unityAdPending=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        // Created before the banner and native switches because their admob branches call into it.
        admob = new admob_ads(this);

        // Matching ignores case, and a banner_type that names no network leaves the screen without
        // a banner.
        if (MyApplication.banner_type.equalsIgnoreCase("ironsource")) {
            ironsource.showBannerView(Main3Activity.this);
        } else if (MyApplication.banner_type.equalsIgnoreCase("admob")) {
            admob.loadBanner(Main3Activity.this);
        } else if (MyApplication.banner_type.equalsIgnoreCase("yandex")){
            yandex_ads.banner(Main3Activity.this);
        }  else if (MyApplication.banner_type.equalsIgnoreCase("facebook")) {
            FaceAds.showBanner(Main3Activity.this);
        } else if(MyApplication.banner_type.equalsIgnoreCase("appodeal")){
            appodealads.showbanner(Main3Activity.this);
        }else if (MyApplication.banner_type.equalsIgnoreCase("unity")){
            UnityAds.loadbanner(Main3Activity.this);
        }


        // The iconmain view is hidden only when one of these four native networks matches. With
        // "unity" or any other native_type no native ad loads and the icon stays visible.
        if (MyApplication.native_type.equalsIgnoreCase("appodeal")) {
            appodealads.loadnative(this);
            findViewById(R.id.iconmain).setVisibility(View.GONE);
        } else if (MyApplication.native_type.equalsIgnoreCase("admob")) {
            admob.loadNative(this);
            findViewById(R.id.iconmain).setVisibility(View.GONE);
        } else if (MyApplication.native_type.equalsIgnoreCase("yandex")) {
            yandex_ads.loadnative(this);
            findViewById(R.id.iconmain).setVisibility(View.GONE);
        } else  if (MyApplication.native_type.equalsIgnoreCase("facebook")){
            FaceAds.loadFacebookNative(this);
            findViewById(R.id.iconmain).setVisibility(View.GONE);
        }


        startButton = findViewById(R.id.startapp);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ProgressDialog progressDialog = new ProgressDialog(Main3Activity.this);
                progressDialog.show();
                progressDialog.setContentView(R.layout.progress_dialog);
                // The Handler runs this on the main thread 5000 ms after the tap, one second later
                // than the call screen's wait.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The dialog is dismissed only while the activity still exists, and the ad
                        // step below runs either way.
                        if (!isDestroyed()) {
                            progressDialog.dismiss();
                        }

                        if (MyApplication.inter_type.equalsIgnoreCase("ironsource")) {
                            ironsource.ironinter(new ironsource.inter() {
                                @Override
                                public void inter() {
                                    // Starts MainActivity5 without finishing this activity, unlike
                                    // the Call_Waiting paths, so this screen stays on the back
                                    // stack.
                                    startActivity(new Intent(Main3Activity.this, MainActivity5.class));
                                }
                            });
                        } else if (MyApplication.inter_type.equalsIgnoreCase("admob")) {
                            admob.loadinter(new admob_ads.inter() {
                                @Override
                                public void onfinished() {
                                    startActivity(new Intent(Main3Activity.this, MainActivity5.class));
                                }
                            });
                        } else if (MyApplication.inter_type.equalsIgnoreCase("yandex")) {
                            yandex_ads.inter(Main3Activity.this, new yandex_ads.interr() {
                                @Override
                                public void inter() {
                                    startActivity(new Intent(Main3Activity.this, MainActivity5.class));
                                }
                            });
                        } else if (MyApplication.inter_type.equalsIgnoreCase("facebook")) {
                            FaceAds.showInter(Main3Activity.this, new FaceAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    startActivity(new Intent(Main3Activity.this, MainActivity5.class));
                                }
                            });
                        } else if (MyApplication.inter_type.equalsIgnoreCase("appodeal")) {
                            appodealads.loadinter(Main3Activity.this, new appodealads.inter() {
                                @Override
                                public void onfinished() {
                                    startActivity(new Intent(Main3Activity.this, MainActivity5.class));
                                }
                            });
                        }else if (MyApplication.inter_type.equalsIgnoreCase("unity")){
                            // Without an initialized Unity SDK the ad is skipped and MainActivity5
                            // opens at once.
                            if (com.unity3d.ads.UnityAds.isInitialized()){
                                    DisplayInterstitialAd();
                            }else {
                                startActivity(new Intent(Main3Activity.this, MainActivity5.class));
                            }
                        }else {
                            // Handles an inter_type that matches none of the six names by opening
                            // MainActivity5 with no ad.
                            startActivity(new Intent(Main3Activity.this, MainActivity5.class));
                        }




                    }
                }, 5000);



            }
        });

    }

    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(com.unity3d.ads.UnityAds.UnityAdsInitializationError error, String message) {

    }
    /**
     * Loads the placement, then shows it once loaded. MainActivity5 opens when the show completes,
     * whatever the completion state, or when the load or show fails.
     */
    public void DisplayInterstitialAd (){
        // Returns at once because load is asynchronous. Each listener path below opens
        // MainActivity5 once and none of them retries the load.
        com.unity3d.ads.UnityAds.load(interPlacement, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                com.unity3d.ads.UnityAds.show(Main3Activity.this, interPlacement, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowError error, String message) {
                        // A show failure moves on in the same way a completed show does, so the
                        // user is not left waiting on this screen.
                        startActivity(new Intent(Main3Activity.this, MainActivity5.class));
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState state) {

                        startActivity(new Intent(Main3Activity.this, MainActivity5.class));

                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {
                // A load failure skips the show step entirely and goes straight to the next
                // screen.
                startActivity(new Intent(Main3Activity.this, MainActivity5.class));
            }
        });
    }
}
