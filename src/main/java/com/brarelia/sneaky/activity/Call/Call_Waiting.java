/*
 * Shows a mock incoming-call screen that loops a ringtone and puts up a banner chosen by
 * MyApplication.banner_type. Tapping accept or refuse stops the ringtone and shows a progress
 * dialog for four seconds. It then runs an interstitial chosen by MyApplication.inter_type, and
 * the ad's callback either opens Call_Accept and closes this screen, or just closes it. The Unity
 * path records the choice in unityAction first, because DisplayInterstitialAd ends asynchronously
 * and reads that field to pick the next step. The click handlers, playRg, onBackPressed and
 * onDestroy share call_song, and the code that releases it also sets it to null or replaces it, so
 * the other paths skip it.
 */
package com.brarelia.sneaky.activity.Call;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
 * Both initialization callbacks are empty, so Unity readiness is checked with
 * UnityAds.isInitialized() when a button's delay ends.
 */
public class Call_Waiting extends AppCompatActivity implements  IUnityAdsInitializationListener{

    ImageView  accept_call;

    /**
     * Holds the ringtone player, and playRg puts a new instance here each time the sound ends, so
     * it refers to the current one until it is released and set to null.
     */
    MediaPlayer call_song;
    ImageView hero, refuse_call;
    TextView hero_Name, Hero_Number;

    /**
     * Created in onCreate and used for both the admob banner and the admob interstitial.
     */
    admob_ads admob;

    /**
     * Passed to both the load and the show call in DisplayInterstitialAd, so the ad that is shown
     * is the one that was loaded.
     */
    private final String interPlacement = "Interstitial_Android";
    // 1 = accept call after the Unity interstitial, 2 = refuse call
    int unityAction=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waiting_call);
        hero = findViewById(R.id.img_hero_1);
        hero_Name = findViewById(R.id.name_hero_1);
        Hero_Number = findViewById(R.id.num_hero_1);
        // Created before the banner switch because the admob branch below calls loadBanner on it.
        admob=new admob_ads(this);
        hero.setBackgroundResource(R.drawable.icon);
        hero_Name.setText(getString(R.string.Chat_name));
        Hero_Number.setText(getString(R.string.NumberPhone));

        // Only one banner network runs, and matching ignores case, so "AdMob" takes the admob
        // branch. A value that matches no name shows no banner.
        if (MyApplication.banner_type.equalsIgnoreCase("ironsource")){
            ironsource.showBannerView(Call_Waiting.this);
        }else if (MyApplication.banner_type.equalsIgnoreCase("admob")){
            admob.loadBanner(Call_Waiting.this);
        } else if (MyApplication.banner_type.equalsIgnoreCase("yandex")){
            yandex_ads.banner(Call_Waiting.this);
        } else if (MyApplication.banner_type.equalsIgnoreCase("facebook")){
            FaceAds.showBanner(Call_Waiting.this);
        } else if(MyApplication.banner_type.equalsIgnoreCase("appodeal")){
            appodealads.showbanner(Call_Waiting.this);
        }else if (MyApplication.banner_type.equalsIgnoreCase("unity")){
            UnityAds.loadbanner(Call_Waiting.this);
        }

        // Starts the ringtone as soon as the screen is built, and it keeps looping through
        // playRg's completion listener until something stops or releases it.
        playRg();


        accept_call = findViewById(R.id.accept_call);
        accept_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the ringtone at once so it does not sound during the wait, but does not
                // release it here. Release happens later in onBackPressed, in the refuse callbacks
                // or in onDestroy.
                call_song.stop();

                final ProgressDialog progressDialog = new ProgressDialog(Call_Waiting.this);
                progressDialog.show();
                progressDialog.setContentView(R.layout.progress_dialog);
                // The Handler is bound to the main thread that runs onClick, so the Runnable runs
                // there 4000 ms later, before any ad network is picked.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The dialog belongs to this activity's window, so it is dismissed only
                        // while the activity still exists. The ad step below runs either way.
                        if (!isDestroyed()) {
                            progressDialog.dismiss();
                        }

                        // The network comes from MyApplication.inter_type, compared ignoring case.
                        // A value that matches none of the six names skips the ad and opens
                        // Call_Accept directly.
                        if(MyApplication.inter_type.equalsIgnoreCase("ironsource")){
                            ironsource.ironinter(new ironsource.inter() {
                                @Override
                                public void inter() {
                                    // Every accept branch ends with these two steps, whichever
                                    // network ran: Call_Accept is started first, then
                                    // onBackPressed closes this screen and frees the ringtone.
                                    startActivity(new Intent(getApplicationContext(),Call_Accept.class));
                                    onBackPressed();
                                }
                            });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("admob")){
                            admob.loadinter(new admob_ads.inter() {
                                @Override
                                public void onfinished() {
                                    startActivity(new Intent(getApplicationContext(),Call_Accept.class));
                                    onBackPressed();
                                }
                            });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("yandex")){
                            yandex_ads.inter(Call_Waiting.this, new yandex_ads.interr() {
                                @Override
                                public void inter() {
                                    startActivity(new Intent(getApplicationContext(),Call_Accept.class));
                                    onBackPressed();
                                }
                            });
                        }else if (MyApplication.inter_type.equalsIgnoreCase("facebook")) {
                            FaceAds.showInter(Call_Waiting.this, new FaceAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    startActivity(new Intent(getApplicationContext(),Call_Accept.class));
                                    onBackPressed();
                                }
                            });
                        } else if(MyApplication.inter_type.equalsIgnoreCase("appodeal")){
                            appodealads.loadinter(Call_Waiting.this, new appodealads.inter() {
                                @Override
                                public void onfinished() {
                                    startActivity(new Intent(getApplicationContext(),Call_Accept.class));
                                    onBackPressed();
                                }
                            });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("unity")){
                            // Set before DisplayInterstitialAd because its load and show listeners
                            // run later and branch on this value to choose the accept path.
                            unityAction=1;
                            // If the Unity SDK has not finished initializing, no ad is loaded and
                            // the call is accepted straight away.
                            if (com.unity3d.ads.UnityAds.isInitialized()){
                                DisplayInterstitialAd();
                            }else {
                                startActivity(new Intent(getApplicationContext(),Call_Accept.class));
                                onBackPressed();
                            }
                        }else {
                            startActivity(new Intent(getApplicationContext(),Call_Accept.class));
                            onBackPressed();
                        }
                    }
                }, 4000);

            }
        });
        // Uses the same four-second dialog and network choice as accept, but every branch here
        // ends this screen without opening another.
        refuse_call = findViewById(R.id.video_refus);
        refuse_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call_song.stop();

                final ProgressDialog progressDialog = new ProgressDialog(Call_Waiting.this);
                progressDialog.show();
                progressDialog.setContentView(R.layout.progress_dialog);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (!isDestroyed()) {
                            progressDialog.dismiss();
                        }

                        // Each refuse callback checks call_song for null first, because onDestroy
                        // or onBackPressed may already have released it and set it to null before
                        // the ad finishes.
                        if(MyApplication.inter_type.equalsIgnoreCase("ironsource")){
                            ironsource.ironinter(new ironsource.inter() {
                                @Override
                                public void inter() {
                                    if (call_song != null) {
                                        call_song.stop();
                                        call_song.release();
                                        call_song = null;
                                    }
                                    finish();
                                }
                            });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("admob")){
                            admob.loadinter(new admob_ads.inter() {
                                @Override
                                public void onfinished() {
                                    if (call_song != null) {
                                        call_song.stop();
                                        call_song.release();
                                        call_song = null;
                                    }
                                    finish();
                                }
                            });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("yandex")){
                            yandex_ads.inter(Call_Waiting.this, new yandex_ads.interr() {
                                @Override
                                public void inter() {
                                    if (call_song != null) {
                                        call_song.stop();
                                        call_song.release();
                                        call_song = null;
                                    }
                                    finish();
                                }
                            });
                        }else if (MyApplication.inter_type.equalsIgnoreCase("facebook")) {
                            FaceAds.showInter(Call_Waiting.this, new FaceAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    if (call_song != null) {
                                        call_song.stop();
                                        call_song.release();
                                        call_song = null;
                                    }
                                    finish();
                                }
                            });
                        } else if(MyApplication.inter_type.equalsIgnoreCase("appodeal")){
                            appodealads.loadinter(Call_Waiting.this, new appodealads.inter() {
                                @Override
                                public void onfinished() {
                                    if (call_song != null) {
                                        call_song.stop();
                                        call_song.release();
                                        call_song = null;
                                    }
                                    finish();
                                }
                            });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("unity")){
                            // DisplayInterstitialAd sends any value other than 1 down the refuse
                            // path, so 2 here selects it.
                            unityAction=2;
                            if (com.unity3d.ads.UnityAds.isInitialized()){
                                DisplayInterstitialAd();
                            }else {
                                if (call_song != null) {
                                    call_song.stop();
                                    call_song.release();
                                    call_song = null;
                                }
                                finish();
                            }
                        }else {
                            // For an unmatched inter_type, the ringtone is released and the screen
                            // finishes without any ad.
                            if (call_song != null) {
                                call_song.stop();
                                call_song.release();
                                call_song = null;
                            }
                            finish();
                        }

                    }
                }, 4000);


            }
        });



    }


    /**
     * Closes this screen and frees the ringtone player unless that is done already. It is also
     * reached from the accept path right after Call_Accept is started.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

        if (call_song != null) {
            call_song.stop();
            call_song.release();
            call_song = null;
        }
    }

    /**
     * Creates a new player for R.raw.ring and starts it. The completion listener releases the
     * finished player and calls this method again, which keeps the ringtone looping. An exception
     * from prepare() is only logged, and start() still runs.
     */
    public void playRg() {
        // On success MediaPlayer.create returns a player that is already prepared, so start()
        // below can play it even when the prepare() call throws and is only logged.
        call_song = MediaPlayer.create(getBaseContext(), R.raw.ring);
        call_song.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // Releases the instance that just finished (mp, not the field) before playRg
                // overwrites call_song, so each loop frees the previous player.
                mp.release();
                // The next loop starts from the completion callback, and playRg returns right
                // after start(), so repeated loops do not pile up nested calls.
                playRg();
            }
        });
        try {
            call_song.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        call_song.start();
    }


    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(com.unity3d.ads.UnityAds.UnityAdsInitializationError error, String message) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the pause to the IronSource SDK, matched by the onResume call below.
        com.ironsource.mediationsdk.IronSource.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        com.ironsource.mediationsdk.IronSource.onResume(this);

    }

    @Override
    public void onDestroy() {
        // Releases without calling stop() first. The null check skips a player that the back or
        // refuse paths already released.
        super.onDestroy();
        if (call_song != null) {
            call_song.release();
            call_song = null;
        }
    }
    /**
     * Loads the placement and shows it only once loading succeeds. The next screen opens when the
     * show completes, or when the load or show fails, and unityAction decides which path that is.
     */
    public void DisplayInterstitialAd (){
        // load is asynchronous: this method returns at once, and the listener picks the next
        // screen later.
        com.unity3d.ads.UnityAds.load(interPlacement, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // Shown with default UnityAdsShowOptions, using this activity as the host.
                com.unity3d.ads.UnityAds.show(Call_Waiting.this, interPlacement, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowError error, String message) {
                        // A failed show goes on as a completed one.
                        onUnityAdsShowComplete(placementId, null);
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState state) {

                        // A value of 1 opens Call_Accept and closes this screen through
                        // onBackPressed. Any other value, including 0 if it was never set, takes
                        // the refuse path. The completion state is not checked, so a skipped ad
                        // counts the same as a watched one.
                        if (unityAction==1){
                            startActivity(new Intent(getApplicationContext(),Call_Accept.class));
                            onBackPressed();
                        }else {
                            if (call_song != null) {
                                call_song.stop();
                                call_song.release();
                                call_song = null;
                            }
                            finish();
                        }

                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {
                // A failed load goes on as a completed show does.
                if (unityAction==1){
                    startActivity(new Intent(getApplicationContext(),Call_Accept.class));
                    onBackPressed();
                }else {
                    if (call_song != null) {
                        call_song.stop();
                        call_song.release();
                        call_song = null;
                    }
                    finish();
                }
            }
        });
    }
}
