/*
 * Plays a looping voice clip on a fake answered-call screen, with a running call timer and a
 * banner from the network named in MyApplication.banner_type. The end-call and add-call buttons
 * both stop the voice, show a progress dialog for 4 seconds, and then show an interstitial from
 * the network named in MyApplication.inter_type. End-call then opens MainActivity and finishes
 * this screen; add-call opens Activity_Chat and leaves this screen open. For Unity, unityChoice
 * records which button started the flow, so the shared DisplayInterstitialAd callbacks can pick
 * the destination. All handlers share the player in hero_song, and onBackPressed and onDestroy
 * release it and set it to null.
 */
package com.brarelia.sneaky.activity.Call;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.brarelia.sneaky.Ads.FaceAds;
import com.brarelia.sneaky.Ads.UnityAds;
import com.brarelia.sneaky.Ads.admob_ads;
import com.brarelia.sneaky.Ads.appodealads;
import com.brarelia.sneaky.Ads.ironsource;
import com.brarelia.sneaky.Ads.yandex_ads;
import com.brarelia.sneaky.R;
import com.brarelia.sneaky.activity.others.Activity_Chat;
import com.brarelia.sneaky.activity.others.MainActivity;
import com.brarelia.sneaky.tools.MyApplication;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAdsShowOptions;

/**
 * Implements the Unity initialization listener with empty callbacks, so readiness is checked with
 * UnityAds.isInitialized() at click time instead.
 */
public class Call_Accept extends AppCompatActivity implements IUnityAdsInitializationListener {
    /**
     * The current player. Voiceplayed puts a new instance here each time the clip finishes, and
     * onBackPressed or onDestroy set it to null, so code running after teardown checks for null
     * first.
     */
    MediaPlayer hero_song;
    TextView hero_name, hero_number;
    ImageView hero_image, end_call,silence,new_call,share_app;
    Chronometer call_timer;

    admob_ads admob;
    /**
     * The same id is passed to both load and show in DisplayInterstitialAd, so the two calls
     * always target one placement.
     */
    private final String interPlacement = "Interstitial_Android";

    // 1: return to the main screen after the Unity ad, 2: open the chat
    int  unityChoice = 0;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls find no views.
        setContentView(R.layout.accept_call);
        // Voice playback starts before the views are bound, so the clip is already running when
        // the screen appears.
        Voiceplayed();

        // Created before the banner choice because the admob banner branch and both admob
        // interstitial branches use this instance.
        admob = new admob_ads(this);

        new_call = findViewById(R.id.add_call);
        share_app = findViewById(R.id.send_app);

        silence = findViewById(R.id.muet);
        hero_image = findViewById(R.id.img_hero_2);
        hero_name = findViewById(R.id.name_hero_2);
        hero_number = findViewById(R.id.num_hero_2);
        call_timer = findViewById(R.id.second_cal);
        // The timer keeps counting until one of the navigation paths below calls stop().
        call_timer.start();

        hero_image.setBackgroundResource(R.drawable.icon);
        hero_name.setText(getString(R.string.Chat_name));
        hero_number.setText(getString(R.string.NumberPhone));
        end_call = findViewById(R.id.finish_call);

        // The banner network is matched case-insensitively. If banner_type matches none of the six
        // names, no banner is shown.
        if(MyApplication.banner_type.equalsIgnoreCase("ironsource"))
        {
            ironsource.showBannerView(this);
        }
        else if (MyApplication.banner_type.equalsIgnoreCase("admob"))
        {
            admob.loadBanner(this);
        }
        else if(MyApplication.banner_type.equalsIgnoreCase("yandex"))
        {
            yandex_ads.banner(this);
        }
        else if(MyApplication.banner_type.equalsIgnoreCase("facebook"))
        {
            FaceAds.showBanner(this);
        }
        else if(MyApplication.banner_type.equalsIgnoreCase("appodeal"))
        {
            appodealads.showbanner(this);
        }
        else if(MyApplication.banner_type.equalsIgnoreCase("unity"))
        {
            UnityAds.loadbanner(this);
        }




          // End-call flow: stop the voice, wait 4 seconds behind a dialog, show an interstitial,
          // then go to MainActivity and finish this screen.
          end_call.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // Stops the voice at once, so it does not play during the 4-second wait or the
                  // ad.
                  hero_song.stop();
                  final ProgressDialog progressDialog = new ProgressDialog(Call_Accept.this);
                  progressDialog.show();
                  // Setting the content after show() replaces the dialog's default progress view
                  // with the app's own layout.
                  progressDialog.setContentView(R.layout.progress_dialog);

                  // The Handler is created in onClick on the main thread, so run() executes on the
                  // UI thread 4000 ms later, where starting activities and touching views is
                  // allowed.
                  new Handler().postDelayed(new Runnable() {

                      public void run() {
                          // Dismissing a dialog whose activity is already destroyed can throw, so
                          // the dismiss is skipped in that case. Navigation still proceeds either
                          // way.
                          if (!isDestroyed()) {
                              progressDialog.dismiss();
                          }

                          // Every branch ends with the same three steps once its ad closes: open
                          // MainActivity, stop the timer, and call onBackPressed, which finishes
                          // this screen and releases the player.
                          if(MyApplication.inter_type.equalsIgnoreCase("ironsource"))
                          {
                             ironsource.ironinter(new ironsource.inter() {
                                 @Override
                                 public void inter() {

                                     startActivity(new Intent(getApplicationContext(),MainActivity.class));
                                     call_timer.stop();
                                     // Finishing here removes the call screen from the back stack,
                                     // so pressing back in MainActivity does not return to it.
                                     onBackPressed();
                                 }
                             });
                          }
                          else if(MyApplication.inter_type.equalsIgnoreCase("admob"))
                          {
                              admob.loadinter(new admob_ads.inter() {
                                  @Override
                                  public void onfinished() {

                                      startActivity(new Intent(getApplicationContext(),MainActivity.class));
                                      call_timer.stop();
                                      onBackPressed();
                                  }
                              });
                          }
                          else if(MyApplication.inter_type.equalsIgnoreCase("yandex"))
                          {
                              yandex_ads.inter(Call_Accept.this, new yandex_ads.interr() {
                                  @Override
                                  public void inter() {

                                      startActivity(new Intent(getApplicationContext(),MainActivity.class));
                                      call_timer.stop();
                                      onBackPressed();
                                  }
                              });
                          }
                          else if(MyApplication.inter_type.equalsIgnoreCase("facebook"))
                          {
                              FaceAds.showInter(Call_Accept.this, new FaceAds.AdFinished() {
                                  @Override
                                  public void onAdFinished() {

                                      startActivity(new Intent(getApplicationContext(),MainActivity.class));
                                      call_timer.stop();
                                      onBackPressed();
                                  }
                              });
                          }
                          else if (MyApplication.inter_type.equalsIgnoreCase("appodeal"))
                          {
                              appodealads.loadinter(Call_Accept.this, new appodealads.inter() {
                                  @Override
                                  public void onfinished() {

                                      startActivity(new Intent(getApplicationContext(),MainActivity.class));
                                      call_timer.stop();
                                      onBackPressed();
                                  }
                              });
                          }
                          else if(MyApplication.inter_type.equalsIgnoreCase("unity"))
                          {
                                // Must be set before DisplayInterstitialAd, because its load and
                                // show callbacks read it later to choose MainActivity.
                                unityChoice = 1;
                              // If the Unity SDK is not initialized, the ad is skipped and
                              // navigation happens right away.
                              if (com.unity3d.ads.UnityAds.isInitialized()) {
                                  DisplayInterstitialAd();
                              } else {
                                  startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                  call_timer.stop();
                                  onBackPressed();
                              }
                          }
                          else
                          {
                              // An inter_type that matches no network means no interstitial is
                              // shown; navigation happens directly.
                              startActivity(new Intent(getApplicationContext(),MainActivity.class));
                              call_timer.stop();
                              onBackPressed();
                          }
                      }
                  }, 4000);


              }

          });

        // Add-call flow: the same wait and ad sequence as end-call, but it opens Activity_Chat and
        // does not finish this screen. The player is stopped but not released here, so it stays
        // until onDestroy.
        new_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hero_song.stop();
                final ProgressDialog progressDialog = new ProgressDialog(Call_Accept.this);
                progressDialog.show();
                progressDialog.setContentView(R.layout.progress_dialog);

                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        if (!isDestroyed()) {
                            progressDialog.dismiss();
                        }

                        if(MyApplication.inter_type.equalsIgnoreCase("ironsource"))
                        {
                            ironsource.ironinter(new ironsource.inter() {
                                @Override
                                public void inter() {

                                    // The null check covers the case where this activity was torn
                                    // down during the wait or the ad and the field was cleared.
                                    // Calling stop() again on an already stopped player is
                                    // allowed.
                                    if (hero_song != null) {
                                        hero_song.stop();
                                    }
                                    startActivity(new Intent(getApplicationContext(),Activity_Chat.class));
                                    call_timer.stop();
                                }
                            });
                        }
                        else if(MyApplication.inter_type.equalsIgnoreCase("admob"))
                        {
                            admob.loadinter(new admob_ads.inter() {
                                @Override
                                public void onfinished() {

                                    if (hero_song != null) {
                                        hero_song.stop();
                                    }
                                    startActivity(new Intent(getApplicationContext(),Activity_Chat.class));
                                    call_timer.stop();
                                }
                            });
                        }
                        else if(MyApplication.inter_type.equalsIgnoreCase("yandex"))
                        {
                            yandex_ads.inter(Call_Accept.this, new yandex_ads.interr() {
                                @Override
                                public void inter() {

                                    if (hero_song != null) {
                                        hero_song.stop();
                                    }
                                    startActivity(new Intent(getApplicationContext(),Activity_Chat.class));
                                    call_timer.stop();
                                }
                            });
                        }
                        else if(MyApplication.inter_type.equalsIgnoreCase("facebook"))
                        {
                            FaceAds.showInter(Call_Accept.this, new FaceAds.AdFinished() {
                                @Override
                                public void onAdFinished() {

                                    if (hero_song != null) {
                                        hero_song.stop();
                                    }
                                    startActivity(new Intent(getApplicationContext(),Activity_Chat.class));
                                    call_timer.stop();
                                }
                            });
                        }
                        else if(MyApplication.inter_type.equalsIgnoreCase("appodeal"))
                        {
                            appodealads.loadinter(Call_Accept.this, new appodealads.inter() {
                                @Override
                                public void onfinished() {

                                    if (hero_song != null) {
                                        hero_song.stop();
                                    }
                                    startActivity(new Intent(getApplicationContext(),Activity_Chat.class));
                                    call_timer.stop();
                                }
                            });
                        }
                        else if(MyApplication.inter_type.equalsIgnoreCase("unity"))
                        {
                            // Any value other than 1 sends the Unity callbacks to Activity_Chat,
                            // so 2 selects the chat destination.
                            unityChoice = 2;
                            if (com.unity3d.ads.UnityAds.isInitialized())
                            {
                                DisplayInterstitialAd();
                            } else {
                                if (hero_song != null) {
                                    hero_song.stop();
                                }
                                startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                call_timer.stop();
                            }
                        }
                        else
                        {
                            if (hero_song != null) {
                                hero_song.stop();
                            }
                            startActivity(new Intent(getApplicationContext(),Activity_Chat.class));
                            call_timer.stop();
                        }
                    }
                }, 4000);


            }
        });

          // Stopping does not trigger the completion listener, so the looping restart in
          // Voiceplayed ends and the voice stays silent for the rest of this screen.
          silence.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {

                  hero_song.stop();
              }
          });
     }

    @Override
    public void onBackPressed() {
        // Finishes the screen, then stops and releases the player unless that is done already.
        // Once the field is set to null, any further use of hero_song needs a new Voiceplayed()
        // call.
        finish();
        // The null check makes repeat calls harmless. For example, a back press followed by an ad
        // callback calling onBackPressed again finds null and skips the release.
        if (hero_song != null) {
            hero_song.stop();
            // Frees the player's native resources. After this the instance cannot be used, so the
            // field is cleared next.
            hero_song.release();
            hero_song = null;
        }
    }

    public void Voiceplayed() {
        // Each call builds a fresh player for the raw clip and overwrites the field, so other
        // methods always see the latest instance.
        hero_song = MediaPlayer.create(getBaseContext(), R.raw.hero_voice);
        try {
            hero_song.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts playback. The completion listener below then keeps the clip repeating.
        hero_song.start();
        // Release the finished player and restart the voice, so it loops
        hero_song.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            // Runs asynchronously when the clip ends. It releases the finished player and calls
            // Voiceplayed again, which stores a new player in hero_song. This is a repeat, not
            // stack recursion.
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                Voiceplayed();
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
     * Callers must set unityChoice first, since both the show-complete path (1 means MainActivity,
     * anything else means Activity_Chat) and the load-failure path branch on it.
     */
    public void DisplayInterstitialAd() {
        // The placement is loaded on each click and shown as soon as it loads. Navigation happens
        // when the show completes, or when the load or show fails.
        com.unity3d.ads.UnityAds.load(interPlacement, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // Shown from inside the load callback with the same placement, so the ad appears
                // as soon as loading succeeds.
                com.unity3d.ads.UnityAds.show(Call_Accept.this, interPlacement, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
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

                        // Mirrors the non-Unity branches. Choice 1 repeats the end-call steps,
                        // including finishing the screen; otherwise the add-call steps run and the
                        // screen stays open.
                        if (unityChoice == 1) {
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            call_timer.stop();
                            onBackPressed();
                        } else {
                            if (hero_song != null) {
                                hero_song.stop();
                            }
                            startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                            call_timer.stop();
                        }
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {
                // A failed load goes on as a completed show does.
                if (unityChoice == 1) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    call_timer.stop();
                    onBackPressed();
                } else {
                    if (hero_song != null) {
                        hero_song.stop();
                    }
                    startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                    call_timer.stop();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player if onBackPressed has not already done so. Setting the field to null
        // lets callbacks still pending, such as a delayed ad result, skip their stop() call.
        if (hero_song != null) {
            hero_song.release();
            hero_song = null;
        }
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        // ironSource expects resume and pause notifications from each activity that shows its ads.
        // These two overrides forward them.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        IronSource.onPause(this);
    }
    }
