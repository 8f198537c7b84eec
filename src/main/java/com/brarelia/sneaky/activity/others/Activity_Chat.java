/*
 * Plays a scripted chat. Tapping one of fifteen reply buttons hides that button's frame and shows
 * its first row at once. Half a second later the paired second row appears with a sound and a
 * scroll to the bottom. Four other views (voice call, video call, restart and the tenth second
 * row) show a progress dialog for four seconds, then pass through an interstitial from the network
 * named by MyApplication.inter_type, and run their action when the ad's callback returns. The
 * Unity path stores the action in unityChoice, which the callbacks in DisplayInterstitialAd read
 * later. ReplayChat resets the board through ShowAllButton and ClearChat.
 */
package com.brarelia.sneaky.activity.others;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.brarelia.sneaky.Ads.FaceAds;
import com.brarelia.sneaky.Ads.admob_ads;
import com.brarelia.sneaky.Ads.appodealads;
import com.brarelia.sneaky.Ads.ironsource;
import com.brarelia.sneaky.Ads.yandex_ads;
import com.brarelia.sneaky.R;
import com.brarelia.sneaky.activity.Call.Call_Waiting;
import com.brarelia.sneaky.activity.video.Video_Waiting;
import com.brarelia.sneaky.tools.MyApplication;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.List;

/**
 * Handles all fifteen reply buttons through its own onClick, dispatched by view id. It also
 * implements the Unity initialization listener, whose two callbacks at the end of the class are
 * empty.
 */
public class Activity_Chat extends AppCompatActivity implements OnClickListener
                                        ,IUnityAdsInitializationListener  {
    /**
     * Overwritten by every Soundmessege call, so it holds only the newest player. Earlier players
     * stay alive until their own completion listener releases them.
     */
    MediaPlayer mediaPlayer;

    /**
     * Each button is looked up and given this activity as its click listener in
     * InitializemessegeSend. onClick tells them apart by resource id, not by these fields.
     */
    Button messege1,messege2,messege3,messege4,messege5,messege6,messege7,messege8,
            messege9,messege10,messege11,messege12,messege13,messege14,messege15;
    /**
     * One pair per chat step: the mLinearL row of step n is shown at the tap and the fLinearL row
     * of step n 500 ms later. ClearChat hides all thirty.
     */
    LinearLayout fLinearL1,mLinearL1,fLinearL2,mLinearL2,fLinearL3,mLinearL3,fLinearL4,mLinearL4,
            fLinearL5,mLinearL5,fLinearL6,mLinearL6,fLinearL7,mLinearL7,fLinearL8,mLinearL8,
            fLinearL9,mLinearL9,fLinearL10,mLinearL10,fLinearL11,mLinearL11,fLinearL12,mLinearL12,
            fLinearL13,mLinearL13,fLinearL14,mLinearL14,fLinearL15,mLinearL15;
    /**
     * Frame n is hidden when reply button n is tapped and shown again by ShowAllButton. So each
     * step can be played once per round until a replay.
     */
    FrameLayout mFraml1,mFraml2,mFraml3,mFraml4,mFraml5,mFraml6,mFraml7,mFraml8,
            mFraml9,mFraml10,mFraml11,mFraml12,mFraml13,mFraml14,mFraml15;
    /**
     * Stays null until the first scrollDown call, which looks it up again on every call.
     */
    ScrollView mScrollView;
    /**
     * A single Animation instance shared by the fLinearL rows of steps 1 to 3. Starting it on one
     * view while it runs on another restarts the same object.
     */
    Animation mAnimation;
    /**
     * Built once per activity in onCreate and used only when inter_type is "admob". Its loadinter
     * callback decides when the follow-up action runs.
     */
    admob_ads admob;

    ImageView callingVoice,callingVideo,reStart;

    /**
     * Web fallback for the store link. The package name is appended, and the result is opened only
     * when the market: scheme has no handler.
     */
    String GooglePlay = "http://play.google.com/store/apps/details?id=";

    /**
     * Unity placement id passed to both UnityAds.load and UnityAds.show, so the shown ad is the
     * one just loaded.
     */
    private final String interPlacement = "Interstitial_Android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below; until the chat_room layout is set, every lookup
        // returns null.
        setContentView(R.layout.chat_room);

        // The three Initialize calls must come before the listener on fLinearL10 is attached. They
        // fill the fields used here and in onClick, and skipping them makes those calls throw on
        // null.
        InitializemessegeSend();
        InitializeLayout();
        InitializeFramelayout();

        callingVoice = findViewById(R.id.call_famous);
        callingVideo = findViewById(R.id.video_famous);
        reStart = findViewById(R.id.StartChatAgain);

        // Created after setContentView, with this activity as its context, so interstitials shown
        // by it are tied to this screen.
        admob = new admob_ads(this);

        // Loaded once and reused for every animated row. A start offset of 0 makes the animation
        // begin as soon as startAnimation is called.
        mAnimation = AnimationUtils.loadAnimation(getBaseContext(),R.anim.animation);
        mAnimation.setStartOffset(0);


        // START CHATTING BUTTONS CODE =======================================
        callingVoice.setOnClickListener(new OnClickListener() {

            // Shows a loading dialog, waits four seconds, then shows an interstitial and opens
            // Call_Waiting from the ad's finish callback. This activity stays open under the call
            // screen.
            @Override
            public void onClick(View v) {
                //loading == START
                final ProgressDialog progressDialog = new ProgressDialog(Activity_Chat.this);
                // show() runs the dialog's own setup first, and setting the custom progress_dialog
                // layout afterwards replaces the default progress content.
                progressDialog.show();
                progressDialog.setContentView(R.layout.progress_dialog);
                //loading == END
                // Show an interstitial of the configured network, then open the call screen
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        // Dismissing a dialog whose window belongs to a destroyed activity can
                        // fail, so dismiss is skipped in that case. The branches below still run.
                        if (!isDestroyed()) {
                            progressDialog.dismiss();
                        }
                        // The network is chosen by a case-insensitive match, so "AdMob" and
                        // "admob" pick the same branch. A null inter_type would throw here before
                        // any branch is tried.
                        if(MyApplication.inter_type.equalsIgnoreCase("ironsource")){
                    // The follow-up action goes inside the callback so that it runs only when the
                    // network reports the ad as done.
                    ironsource.ironinter(new ironsource.inter() {
                        @Override
                        public void inter() {
                            startActivity(new Intent(getApplicationContext(),Call_Waiting.class));
                        }
                    });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("admob")){
                            admob.loadinter(new admob_ads.inter() {
                                @Override
                                public void onfinished() {
                                    startActivity(new Intent(getApplicationContext(),Call_Waiting.class));
                                }
                            });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("yandex")) {
                    yandex_ads.inter(Activity_Chat.this, new yandex_ads.interr() {
                        @Override
                        public void inter() {
                            startActivity(new Intent(getApplicationContext(),Call_Waiting.class));
                        }
                    });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("facebook")){

                    FaceAds.showInter(Activity_Chat.this, new FaceAds.AdFinished() {
                        @Override
                        public void onAdFinished() {
                            startActivity(new Intent(getApplicationContext(),Call_Waiting.class));
                        }
                    });

                        }
                        else if(MyApplication.inter_type.equalsIgnoreCase("appodeal")){
                    appodealads.loadinter(Activity_Chat.this, new appodealads.inter() {
                        @Override
                        public void onfinished() {
                            startActivity(new Intent(getApplicationContext(),Call_Waiting.class));
                        }
                    });
                        } else if (MyApplication.inter_type.equalsIgnoreCase("unity")) {
                            // The field is set before DisplayInterstitialAd, because the Unity
                            // load and show callbacks run later and read it to learn which action
                            // to take; 1 means the call screen.
                            unityChoice = 1;
                            // When the Unity SDK is not initialized, no load is attempted and the
                            // call screen opens at once, with no ad.
                            if (UnityAds.isInitialized()) {
                                DisplayInterstitialAd();
                            } else {
                                startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                            }

                        }else {
                            // Any inter_type matching none of the six names skips ads entirely and
                            // goes straight to the call screen.
                            startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                        }
                    }}, 4000);
            }
        });

        // Same sequence as the voice call button, except that every branch calls finish() after
        // starting Video_Waiting. This screen is removed from the back stack and is not returned
        // to.
        callingVideo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                //loading == START
                final ProgressDialog progressDialog = new ProgressDialog(Activity_Chat.this);
                progressDialog.show();
                progressDialog.setContentView(R.layout.progress_dialog);
                //loading == END
                // Show an interstitial of the configured network, then open the video call screen
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        if (!isDestroyed()) {
                            progressDialog.dismiss();
                        }

                        if(MyApplication.inter_type.equalsIgnoreCase("ironsource")){
                    ironsource.ironinter(new ironsource.inter() {
                        @Override
                        public void inter() {
                            startActivity(new Intent(getApplicationContext(),Video_Waiting.class));
                            // finish() comes after startActivity, so the video screen is already
                            // requested when this activity starts closing.
                            finish();
                        }
                    });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("admob")){
                    admob.loadinter(new admob_ads.inter() {
                        @Override
                        public void onfinished() {
                            startActivity(new Intent(getApplicationContext(),Video_Waiting.class));
                            finish();
                        }
                    });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("yandex")){
                    yandex_ads.inter(Activity_Chat.this, new yandex_ads.interr() {
                        @Override
                        public void inter() {
                            startActivity(new Intent(getApplicationContext(),Video_Waiting.class));
                            finish();
                        }
                    });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("facebook")){

                    FaceAds.showInter(Activity_Chat.this, new FaceAds.AdFinished() {
                        @Override
                        public void onAdFinished() {
                            startActivity(new Intent(getApplicationContext(),Video_Waiting.class));
                            finish();
                        }
                    });

                        }
                        else if(MyApplication.inter_type.equalsIgnoreCase("appodeal")){
                    appodealads.loadinter(Activity_Chat.this, new appodealads.inter() {
                        @Override
                        public void onfinished() {
                            startActivity(new Intent(getApplicationContext(),Video_Waiting.class));
                            finish();
                        }
                    });

                        }else if (MyApplication.inter_type.equalsIgnoreCase("unity")) {
                            // 2 makes the Unity callbacks open the video screen and finish this
                            // activity, matching the other branches of this handler.
                            unityChoice = 2;
                            if (UnityAds.isInitialized()) {
                                DisplayInterstitialAd();
                            } else {
                                // Without an initialized Unity SDK the video screen opens and this
                                // activity closes immediately, with no ad.
                                startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                finish();
                            }

                        }else {
                            startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                            finish();

                        }
                    }}, 4000);

            }
        });
        // ===================================== START CHATTING BUTTONS CODE ==

        reStart.setOnClickListener(new OnClickListener() {

            // Runs the same four-second loading and interstitial sequence, then offers to replay
            // the chat through ReplayChat's confirmation dialog instead of leaving the screen.
            @Override
            public void onClick(View v) {
                //loading == START
                final ProgressDialog progressDialog = new ProgressDialog(Activity_Chat.this);
                progressDialog.show();
                progressDialog.setContentView(R.layout.progress_dialog);
                //loading == END
                // Show an interstitial of the configured network, then offer to replay the chat
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        if (!isDestroyed()) {
                            progressDialog.dismiss();
                        }

                        if(MyApplication.inter_type.equalsIgnoreCase("ironsource")){
                    ironsource.ironinter(new ironsource.inter() {
                        @Override
                        public void inter() {
                            // ReplayChat only shows a dialog; nothing is reset until the user taps
                            // Yes.
                            ReplayChat();
                        }
                    });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("admob")){
                            admob.loadinter(new admob_ads.inter() {
                                @Override
                                public void onfinished() {
                                    ReplayChat();
                                }
                            });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("yandex")){
                    yandex_ads.inter(Activity_Chat.this, new yandex_ads.interr() {
                        @Override
                        public void inter() {
                            ReplayChat();
                        }
                    });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("facebook")){

                    FaceAds.showInter(Activity_Chat.this, new FaceAds.AdFinished() {
                        @Override
                        public void onAdFinished() {
                            ReplayChat();
                        }
                    });

                        }
                        else if(MyApplication.inter_type.equalsIgnoreCase("appodeal")){
                    appodealads.loadinter(Activity_Chat.this, new appodealads.inter() {
                        @Override
                        public void onfinished() {
                            ReplayChat();
                        }
                    });

                        }else if (MyApplication.inter_type.equalsIgnoreCase("unity")) {
                            // 3 makes the Unity callbacks call ReplayChat once the ad finishes or
                            // fails.
                            unityChoice = 3;
                            if (UnityAds.isInitialized()) {
                                DisplayInterstitialAd();
                            } else {
                                ReplayChat();
                            }

                        }else {
                            ReplayChat();
                        }
                    }}, 4000);

            }
        });

        // Tapping the tenth second row leads, after the loading delay and an interstitial, to the
        // app's own store listing. A view that is GONE, as ClearChat leaves it, takes no taps, so
        // this works only once step 10 has been shown.
        fLinearL10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                //loading == START
                final ProgressDialog progressDialog = new ProgressDialog(Activity_Chat.this);
                progressDialog.show();
                progressDialog.setContentView(R.layout.progress_dialog);
                //loading == END
                // Show an interstitial of the configured network, then open the app's store page
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        if (!isDestroyed()) {
                            progressDialog.dismiss();
                        }

                        if(MyApplication.inter_type.equalsIgnoreCase("ironsource")){
                    ironsource.ironinter(new ironsource.inter() {
                        @Override
                        public void inter() {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                startActivity(intent);

                            } catch (android.content.ActivityNotFoundException anfe) {
                                // Builds GooglePlay + p, an http address that a browser can open.
                                // If nothing resolves this intent either, this second
                                // startActivity throws, because it is outside the try.
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(GooglePlay + getPackageName())));
                            }
                        }
                    });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("admob")){

                    admob.loadinter(new admob_ads.inter() {
                        @Override
                        public void onfinished() {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                startActivity(intent);

                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(GooglePlay + getPackageName())));
                            }
                        }
                    });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("yandex")){
                    yandex_ads.inter(Activity_Chat.this, new yandex_ads.interr() {
                        @Override
                        public void inter() {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                startActivity(intent);

                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(GooglePlay + getPackageName())));
                            }
                        }
                    });
                        }else if(MyApplication.inter_type.equalsIgnoreCase("facebook")){

                    FaceAds.showInter(Activity_Chat.this, new FaceAds.AdFinished() {
                        @Override
                        public void onAdFinished() {

                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                startActivity(intent);

                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(GooglePlay + getPackageName())));
                            }
                        }
                    });

                        }
                        else if(MyApplication.inter_type.equalsIgnoreCase("appodeal")){
                    appodealads.loadinter(Activity_Chat.this, new appodealads.inter() {
                        @Override
                        public void onfinished() {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                startActivity(intent);

                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(GooglePlay + getPackageName())));
                            }
                        }
                    });


                        } else if (MyApplication.inter_type.equalsIgnoreCase("unity")) {
                            // 4 makes the Unity callbacks open the store listing, with the same
                            // market-then-web order as the other branches.
                            unityChoice = 4;
                            if (UnityAds.isInitialized()) {
                                DisplayInterstitialAd();
                            } else {
                                // Unity not initialized: the store link opens at once, with the
                                // same two-step fallback.
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                    startActivity(intent);

                                } catch (android.content.ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(GooglePlay + getPackageName())));
                                }
                            }
                        }else {
                            // Unknown ad network name: no ad, straight to the store link.
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                startActivity(intent);

                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(GooglePlay + getPackageName())));
                            }
                        }
                    }}, 4000);

            }
        });
    }

    /**
     * Each reply button follows one pattern. Example for mesg1: mLinearL1 becomes visible and
     * mFraml1 is removed from the layout at once. After 500 ms fLinearL1 appears, animates, the
     * view scrolls down and the sound plays.
     */
    @Override
    public void onClick(View v) {
        // Switching on R.id values needs them to be compile-time constants. Ids of views given
        // this listener that match no case fall to default and do nothing.
        switch (v.getId()) {
            case R.id.mesg1:
                mLinearL1.setVisibility(View.VISIBLE);
                mFraml1.setVisibility(View.GONE);
                // The delay is posted on the tapped button's view, so it uses the UI thread's
                // queue. It still fires even though the button's frame has just been set to GONE.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLinearL1.setVisibility(View.VISIBLE);
                        // Only steps 1 to 3 animate their second row; steps 4 to 15 just become
                        // visible.
                        fLinearL1.startAnimation(mAnimation);
                        // Called after the row is made visible, so the scroll to the bottom
                        // includes the newly shown row.
                        scrollDown();
                        // Each step creates its own MediaPlayer, so rapid taps can play
                        // overlapping sounds.
                        Soundmessege();
                    }

                }, 500);
                break;

            case R.id.mesg2:
                mLinearL2.setVisibility(View.VISIBLE);
                mFraml2.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLinearL2.setVisibility(View.VISIBLE);
                        fLinearL2.startAnimation(mAnimation);
                        scrollDown();
                        Soundmessege();
                    }

                }, 500);
                break;

            case R.id.mesg3:
                mLinearL3.setVisibility(View.VISIBLE);
                mFraml3.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLinearL3.setVisibility(View.VISIBLE);
                        fLinearL3.startAnimation(mAnimation);
                        scrollDown();
                        Soundmessege();
                    }

                }, 500);
                break;

            case R.id.mesg4:
                mLinearL4.setVisibility(View.VISIBLE);
                mFraml4.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // From this step on there is no startAnimation call, so the row appears
                        // without the shared animation.
                        fLinearL4.setVisibility(View.VISIBLE);
                        scrollDown();
                        Soundmessege();
                    }

                }, 500);
                break;

            case R.id.mesg5:
                mLinearL5.setVisibility(View.VISIBLE);
                mFraml5.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLinearL5.setVisibility(View.VISIBLE);
                        scrollDown();
                        Soundmessege();
                    }

                }, 500);
                break;

            case R.id.mesg6:
                mLinearL6.setVisibility(View.VISIBLE);
                mFraml6.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLinearL6.setVisibility(View.VISIBLE);
                        scrollDown();
                        Soundmessege();
                    }

                }, 500);
                break;

            case R.id.mesg7:
                mLinearL7.setVisibility(View.VISIBLE);
                mFraml7.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLinearL7.setVisibility(View.VISIBLE);
                        scrollDown();
                        Soundmessege();
                    }

                }, 500);
                break;

            case R.id.mesg8:
                mLinearL8.setVisibility(View.VISIBLE);
                mFraml8.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLinearL8.setVisibility(View.VISIBLE);
                        scrollDown();
                        Soundmessege();
                    }

                }, 500);
                break;

            case R.id.mesg9:
                mLinearL9.setVisibility(View.VISIBLE);
                mFraml9.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLinearL9.setVisibility(View.VISIBLE);
                        scrollDown();
                        Soundmessege();
                    }

                }, 500);
                break;

            case R.id.mesg10:
                mLinearL10.setVisibility(View.VISIBLE);
                mFraml10.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Revealing this row also makes the store link on fLinearL10 reachable,
                        // since its click listener was attached in onCreate.
                        fLinearL10.setVisibility(View.VISIBLE);
                        scrollDown();
                        Soundmessege();
                    }

                }, 500);
                break;

            case R.id.mesg11:
                mLinearL11.setVisibility(View.VISIBLE);
                mFraml11.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLinearL11.setVisibility(View.VISIBLE);
                        scrollDown();
                        Soundmessege();
                    }

                }, 500);
                break;

            case R.id.mesg12:
                mLinearL12.setVisibility(View.VISIBLE);
                mFraml12.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLinearL12.setVisibility(View.VISIBLE);
                        scrollDown();
                        Soundmessege();
                    }

                }, 500);
                break;

            case R.id.mesg13:
                mLinearL13.setVisibility(View.VISIBLE);
                mFraml13.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLinearL13.setVisibility(View.VISIBLE);
                        scrollDown();
                        Soundmessege();
                    }

                }, 500);
                break;

            case R.id.mesg14:
                mLinearL14.setVisibility(View.VISIBLE);
                mFraml14.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLinearL14.setVisibility(View.VISIBLE);
                        scrollDown();
                        Soundmessege();
                    }

                }, 500);
                break;

            case R.id.mesg15:
                mLinearL15.setVisibility(View.VISIBLE);
                mFraml15.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLinearL15.setVisibility(View.VISIBLE);
                        scrollDown();
                        Soundmessege();
                    }

                }, 500);
                break;


            default:
                break;
        }
    }

    /**
     * Looks up all fifteen reply buttons and registers this activity as their listener. Each id
     * must exist in chat_room, or findViewById returns null and the matching setOnClickListener
     * throws.
     */
    public void InitializemessegeSend() {
        messege1 = findViewById(R.id.mesg1);
        messege2 = findViewById(R.id.mesg2);
        messege3 = findViewById(R.id.mesg3);
        messege4 = findViewById(R.id.mesg4);
        messege5 = findViewById(R.id.mesg5);
        messege6 = findViewById(R.id.mesg6);
        messege7 = findViewById(R.id.mesg7);
        messege8 = findViewById(R.id.mesg8);
        messege9 = findViewById(R.id.mesg9);
        messege10 = findViewById(R.id.mesg10);
        messege11 = findViewById(R.id.mesg11);
        messege12 = findViewById(R.id.mesg12);
        messege13 = findViewById(R.id.mesg13);
        messege14 = findViewById(R.id.mesg14);
        messege15 = findViewById(R.id.mesg15);
        messege1.setOnClickListener(this);
        messege2.setOnClickListener(this);
        messege3.setOnClickListener(this);
        messege4.setOnClickListener(this);
        messege5.setOnClickListener(this);
        messege6.setOnClickListener(this);
        messege7.setOnClickListener(this);
        messege8.setOnClickListener(this);
        messege9.setOnClickListener(this);
        messege10.setOnClickListener(this);
        messege11.setOnClickListener(this);
        messege12.setOnClickListener(this);
        messege13.setOnClickListener(this);
        messege14.setOnClickListener(this);
        messege15.setOnClickListener(this);
    }

    /**
     * Fills the thirty row fields in pairs, the fdiscussion row and the mdiscussion row of each
     * step. The field numbers follow the id numbers, which onClick relies on when it pairs
     * mLinearLn with fLinearLn.
     */
    public void InitializeLayout() {
        fLinearL1 = findViewById(R.id.fdiscussion1);
        mLinearL1 = findViewById(R.id.mdiscussion1);
        fLinearL2 = findViewById(R.id.fdiscussion2);
        mLinearL2 = findViewById(R.id.mdiscussion2);
        fLinearL3 = findViewById(R.id.fdiscussion3);
        mLinearL3 = findViewById(R.id.mdiscussion3);
        fLinearL4 = findViewById(R.id.fdiscussion4);
        mLinearL4 = findViewById(R.id.mdiscussion4);
        fLinearL5 = findViewById(R.id.fdiscussion5);
        mLinearL5 = findViewById(R.id.mdiscussion5);
        fLinearL6 = findViewById(R.id.fdiscussion6);
        mLinearL6 = findViewById(R.id.mdiscussion6);
        fLinearL7 = findViewById(R.id.fdiscussion7);
        mLinearL7 = findViewById(R.id.mdiscussion7);
        fLinearL8 = findViewById(R.id.fdiscussion8);
        mLinearL8 = findViewById(R.id.mdiscussion8);
        fLinearL9 = findViewById(R.id.fdiscussion9);
        mLinearL9 = findViewById(R.id.mdiscussion9);
        fLinearL10 = findViewById(R.id.fdiscussion10);
        mLinearL10 = findViewById(R.id.mdiscussion10);
        fLinearL11 = findViewById(R.id.fdiscussion11);
        mLinearL11 = findViewById(R.id.mdiscussion11);
        fLinearL12 = findViewById(R.id.fdiscussion12);
        mLinearL12 = findViewById(R.id.mdiscussion12);
        fLinearL13 = findViewById(R.id.fdiscussion13);
        mLinearL13 = findViewById(R.id.mdiscussion13);
        fLinearL14 = findViewById(R.id.fdiscussion14);
        mLinearL14 = findViewById(R.id.mdiscussion14);
        fLinearL15 = findViewById(R.id.fdiscussion15);
        mLinearL15 = findViewById(R.id.mdiscussion15);
    }

    /**
     * Frame n must hold reply button n, because onClick hides mFramln after button n is tapped and
     * ShowAllButton brings all of them back.
     */
    public void InitializeFramelayout() {
        mFraml1 = findViewById(R.id.Frame1);
        mFraml2 = findViewById(R.id.Frame2);
        mFraml3 = findViewById(R.id.Frame3);
        mFraml4 = findViewById(R.id.Frame4);
        mFraml5 = findViewById(R.id.Frame5);
        mFraml6 = findViewById(R.id.Frame6);
        mFraml7 = findViewById(R.id.Frame7);
        mFraml8 = findViewById(R.id.Frame8);
        mFraml9 = findViewById(R.id.Frame9);
        mFraml10 = findViewById(R.id.Frame10);
        mFraml11 = findViewById(R.id.Frame11);
        mFraml12 = findViewById(R.id.Frame12);
        mFraml13 = findViewById(R.id.Frame13);
        mFraml14 = findViewById(R.id.Frame14);
        mFraml15 = findViewById(R.id.Frame15);
    }

    /**
     * Makes all fifteen reply frames visible again, so every step can be played anew. ReplayChat
     * calls it together with ClearChat.
     */
    public void ShowAllButton() {
        mFraml1.setVisibility(View.VISIBLE);
        mFraml2.setVisibility(View.VISIBLE);
        mFraml3.setVisibility(View.VISIBLE);
        mFraml4.setVisibility(View.VISIBLE);
        mFraml5.setVisibility(View.VISIBLE);
        mFraml6.setVisibility(View.VISIBLE);
        mFraml7.setVisibility(View.VISIBLE);
        mFraml8.setVisibility(View.VISIBLE);
        mFraml9.setVisibility(View.VISIBLE);
        mFraml10.setVisibility(View.VISIBLE);
        mFraml11.setVisibility(View.VISIBLE);
        mFraml12.setVisibility(View.VISIBLE);
        mFraml13.setVisibility(View.VISIBLE);
        mFraml14.setVisibility(View.VISIBLE);
        mFraml15.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both rows of every step, leaving an empty chat. Second rows already posted by onClick
     * are not cancelled, so a tap less than 500 ms before still makes its second row appear after
     * this runs.
     */
    public void ClearChat() {
        mLinearL1.setVisibility(View.GONE);
        fLinearL1.setVisibility(View.GONE);
        mLinearL2.setVisibility(View.GONE);
        fLinearL2.setVisibility(View.GONE);
        mLinearL3.setVisibility(View.GONE);
        fLinearL3.setVisibility(View.GONE);
        mLinearL4.setVisibility(View.GONE);
        fLinearL4.setVisibility(View.GONE);
        mLinearL5.setVisibility(View.GONE);
        fLinearL5.setVisibility(View.GONE);
        mLinearL6.setVisibility(View.GONE);
        fLinearL6.setVisibility(View.GONE);
        mLinearL7.setVisibility(View.GONE);
        fLinearL7.setVisibility(View.GONE);
        mLinearL8.setVisibility(View.GONE);
        fLinearL8.setVisibility(View.GONE);
        mLinearL9.setVisibility(View.GONE);
        fLinearL9.setVisibility(View.GONE);
        mLinearL10.setVisibility(View.GONE);
        fLinearL10.setVisibility(View.GONE);
        mLinearL11.setVisibility(View.GONE);
        fLinearL11.setVisibility(View.GONE);
        mLinearL12.setVisibility(View.GONE);
        fLinearL12.setVisibility(View.GONE);
        mLinearL13.setVisibility(View.GONE);
        fLinearL13.setVisibility(View.GONE);
        mLinearL14.setVisibility(View.GONE);
        fLinearL14.setVisibility(View.GONE);
        mLinearL15.setVisibility(View.GONE);
        fLinearL15.setVisibility(View.GONE);
    }

    // SOUND OF INCOMING MESSEGE=================================================================================
    public void Soundmessege() {
        // A new player for the ring_msg sound is made on each call. MediaPlayer.create returns it
        // already prepared, or null when creation fails, in which case the start call below
        // throws.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.ring_msg);
        try {
            // Any exception from prepare is printed and swallowed, and playback is still started
            // afterwards.
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The completion listener is attached right after start and releases the player; the field
        // keeps pointing at it after release.
        mediaPlayer.start();
        // Each player is released once its sound has played.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }


    /**
     * Asks the package manager for activities that resolve the intent with MATCH_DEFAULT_ONLY. It
     * returns true when at least one is found and false for an empty list.
     */
    public boolean isAvailable(Intent intent) {
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Asks for confirmation before resetting. Yes makes every reply button visible again and hides
     * every chat row; No only closes the dialog.
     */
    public void ReplayChat(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Because the dialog is not cancelable, back presses and taps outside it do not close it;
        // only Yes or No do.
        builder.setMessage("Do you want to Replay Chat ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                        ShowAllButton();
                        ClearChat();

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.show();

    }

    // SCROLL OF CHAT ROOM=================================================================================
    public void scrollDown() {
        // The view is looked up on every call, so the field is not needed before the first
        // message.
        mScrollView = findViewById(R.id.ScrollRoom);

        // Scroll the scrollview as far down as possible
        mScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {

                mScrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 10);

    }

    /**
     * Closes this screen directly; any dialog or posted runnable left from a button tap is not
     * dealt with here.
     */
    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the activity pause to the IronSource SDK, after the framework's own onPause.
        IronSource.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the activity resume to the IronSource SDK, after the framework's own onResume.
        IronSource.onResume(this);
    }
    /**
     * Shared between the click handlers and the Unity callbacks. It picks what happens after a
     * Unity interstitial finishes or fails: 1 opens the call screen, 2 opens the video screen and
     * closes this one, 3 offers the chat replay and 4 opens the store page. It starts at 0, and a
     * 0 reaching the callback matches no branch. It holds a single value, so the latest tap
     * decides the target of any ad still loading.
     */
    int unityChoice = 0;
    /**
     * Loads the Unity interstitial and shows it as soon as loading succeeds. A completed show, a
     * failed show and a failed load all lead to the action chosen by unityChoice. Example: after a
     * tap on the video button unityChoice is 2, so any outcome opens Video_Waiting and finishes
     * this activity.
     */
    public void DisplayInterstitialAd() {
        UnityAds.load(interPlacement, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // Shows on this activity with default options. The listener below is the only
                // place where the post-ad action runs for a successful load.
                UnityAds.show(Activity_Chat.this, interPlacement, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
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
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        // The completion state is not looked at, so a skipped ad and a fully
                        // watched one lead to the same action. The state is null when this is
                        // reached from the failure callback above.
                        if (unityChoice == 1) {
                            startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                        } else if (unityChoice == 2) {
                            startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                            finish();
                        }else if (unityChoice == 3) {
                            // For 3 the replay dialog appears only after the ad has closed.
                            ReplayChat();
                        }else if (unityChoice == 4) {
                            // For 4 the same market-then-web order is used as in the click
                            // handlers.
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                startActivity(intent);

                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(GooglePlay + getPackageName())));
                            }
                        }
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                // A failed load goes on as a completed show does.
                if (unityChoice == 1) {
                    // Reached when the ad never loaded, so the user sees no ad before the screen
                    // changes.
                    startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                } else if (unityChoice == 2) {
                    startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                    finish();
                }else if (unityChoice == 3) {
                    ReplayChat();
                }else if (unityChoice == 4) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(intent);

                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(GooglePlay + getPackageName())));
                    }
                }
            }
        });

    }

    /**
     * Nothing happens on initialization result; the click handlers instead check
     * UnityAds.isInitialized at the moment of the tap.
     */
    @Override
    public void onInitializationComplete() {

    }

    /**
     * A failed initialization is not reported here. Taps then see an uninitialized SDK and skip
     * straight to their action.
     */
    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

    }
}
