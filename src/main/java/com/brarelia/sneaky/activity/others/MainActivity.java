/*
 * Runs the app's main menu, where each of three buttons leads, after a four-second progress dialog
 * and usually a full-screen ad, to a call, chat or video screen. String settings on MyApplication
 * choose the networks used for the banner, the native ad and the full-screen ad. onCreate prepares
 * the IronSource rewarded video and the AdMob rewarded interstitial ahead of time, while Facebook
 * and Unity ads are loaded on each click. For networks whose callbacks are built once, the click
 * records its button in that network's choice field (1 call, 2 chat, 3 video), and the close or
 * failure callbacks read it to pick the screen. On API 23 and up, every route to a screen first
 * passes a camera permission check.
 */
package com.brarelia.sneaky.activity.others;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.brarelia.sneaky.Ads.FaceAds;
import com.brarelia.sneaky.Ads.UnityAds;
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
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the Unity initialization listener, but both of its callbacks are empty. The click
 * handlers ask UnityAds.isInitialized() at click time instead. All ad callbacks and permission
 * results run against this one instance, so the fields below are shared by the three buttons.
 */
public class MainActivity extends AppCompatActivity implements IUnityAdsInitializationListener {
    /**
     * The three menu buttons bound in onCreate. Their handlers differ only in the choice value
     * they record, the screen they open and the permission request code they use: call 1, chat 2,
     * video 3.
     */
    Button StartChat, StartCall, StartVideoCaller;
    /**
     * The Facebook rewarded video currently being loaded or shown. Each of fanRewa, fanRewa1 and
     * fanRewa2 replaces it with a new instance. The listeners call show() through this field
     * rather than a local, so show() acts on the instance that last began loading. onDestroy
     * destroys whatever the field holds at that time.
     */
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Set only by the onAdLoaded callbacks of loadAd, loadAd1 and loadAd2, and never cleared in
     * this class. While it is null, the AdMob branch of each click opens its screen at once
     * instead of showing an ad.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;

    /**
     * The Unity placement id passed to both UnityAds.load and UnityAds.show in
     * DisplayInterstitialAd, so the show targets the placement that was just loaded.
     */
    private final String interPlacement = "Rewarded_Android";
    /**
     * Tells each network's shared callbacks which screen to open: 1 is Call_Waiting, 2 is
     * Activity_Chat, 3 is Video_Waiting. A click writes only the field of the network chosen by
     * inter_type, just before that network's ad starts. The value stays until the next click, so a
     * later callback uses the last button pressed. At the initial 0, the callbacks match no branch
     * and open nothing. The yandex and appodeal paths need no field, because their callbacks are
     * created per click and name the screen directly.
     */
    int unityChoice = 0, facebookChoice = 0, ironSourceChoice = 0, admobChoice = 0;
    /**
     * Helper built in onCreate and used here only for the AdMob banner and native ad; loadAd loads
     * the rewarded interstitial directly.
     */
    admob_ads admob;
    /**
     * Binds the buttons, prepares the rewarded ads whose callbacks are registered once, shows the
     * configured banner and native ad, and installs the three click handlers. Doing ad setup here
     * gives the IronSource video and the AdMob rewarded interstitial the time before a click, plus
     * the click's four-second delay, to finish loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        StartChat = findViewById(R.id.StartChat);
        StartCall = findViewById(R.id.StartCall);
        StartVideoCaller = findViewById(R.id.start_call_video);
        // Registers the IronSource rewarded listener and starts loading a video. This must run
        // before any click, because that listener's close callback is the only code that opens a
        // screen after IronSource.showRewardedVideo.
        ironrewarde();

        admob = new admob_ads(this);
        // Starts the AdMob waterfall over three ad unit ids. On success rewardedInterstitialAd
        // becomes non-null, and every later AdMob click shows it.
        loadAd();

        // Picks the banner network by a case-insensitive string match. At most one branch runs,
        // and a value matching none of the six leaves the screen without a banner.
        if (MyApplication.banner_type.equalsIgnoreCase("ironsource")) {
            ironsource.showBannerView(MainActivity.this);
        } else if (MyApplication.banner_type.equalsIgnoreCase("admob")) {
            admob.loadBanner(MainActivity.this);
        } else if (MyApplication.banner_type.equalsIgnoreCase("yandex")) {
            yandex_ads.banner(MainActivity.this);
        }else if (MyApplication.banner_type.equalsIgnoreCase("facebook")) {
            FaceAds.showBanner(this);
        }else if (MyApplication.banner_type.equalsIgnoreCase("appodeal")) {
            appodealads.showbanner(this);
        }else if(MyApplication.banner_type.equalsIgnoreCase("unity")) {
            UnityAds.loadbanner(MainActivity.this);
        }

        // Picks the native ad network the same way. Each of the four matching branches also hides
        // the iconmain view. For any other value, unity included, no native ad is requested and
        // the icon stays visible.
        if (MyApplication.native_type.equalsIgnoreCase("appodeal")) {
            appodealads.loadnative(this);
            findViewById(R.id.iconmain).setVisibility(View.GONE);
        }
        else if (MyApplication.native_type.equalsIgnoreCase("admob")) {
            admob.loadNative(MainActivity.this);
            findViewById(R.id.iconmain).setVisibility(View.GONE);
        } else if (MyApplication.native_type.equalsIgnoreCase("yandex")) {
            yandex_ads.loadnative(MainActivity.this);
            findViewById(R.id.iconmain).setVisibility(View.GONE);
        }else if (MyApplication.native_type.equalsIgnoreCase("facebook")) {
            FaceAds.loadFacebookNative(this);
            findViewById(R.id.iconmain).setVisibility(View.GONE);
        }

        // Call button. It shows a progress dialog, waits 4000 ms, then picks the full-screen
        // network from MyApplication.inter_type and reaches Call_Waiting either through that ad's
        // callbacks or directly. Example: with inter_type "facebook", a tap at time 0 shows the
        // dialog; at 4 s facebookChoice becomes 1 and fanRewa starts loading; Call_Waiting then
        // opens from the Facebook close callback or the final error callback.
        StartCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is made for each tap, and after show() its content is replaced by
                // the custom progress_dialog layout.
                final ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
                progressDialog.show();
                progressDialog.setContentView(R.layout.progress_dialog);
                // The Handler is created on the main thread inside onClick, so the runnable also
                // runs there 4000 ms later and may touch views and start activities.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Only the dismissal is guarded by isDestroyed(); the network selection
                        // below runs in either case.
                        if (!isDestroyed()) {
                            progressDialog.dismiss();
                        }
                        // Networks are matched case-insensitively in the order ironsource, admob,
                        // yandex, facebook, appodeal, unity. A value matching none takes the final
                        // else and opens the screen with no ad.
                        if (MyApplication.inter_type.equalsIgnoreCase("ironsource")) {
                            ironSourceChoice = 1;
                            // The screen opens from onRewardedVideoAdClosed in the listener
                            // registered by ironrewarde, which reads ironSourceChoice.
                            IronSource.showRewardedVideo("DefaultRewardedVideo");
                        }else if (MyApplication.inter_type.equalsIgnoreCase("admob")) {
                            // Set before showing, because the FullScreenContentCallback attached
                            // in loadAd, loadAd1 or loadAd2 reads admobChoice when the ad is
                            // dismissed or fails to show.
                            admobChoice = 1;
                            // Null means no AdMob load has succeeded yet, either because loading
                            // is still running or because all three ids failed. The else branch
                            // then skips the ad.
                            if (rewardedInterstitialAd != null) {
                                rewardedInterstitialAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        // The reward only produces a log entry; the screen is
                                        // opened by the dismiss or show-failure callback, not
                                        // here.
                                        Log.d("ContentValues", "The user earned the reward.");
                                    }
                                });
                            } else {
                                // Pattern shared by every navigation in this class. Below API 23
                                // (M) there are no runtime permissions, so the screen opens
                                // directly. From API 23 on, checkPermissionsCameraCall returns
                                // true only if the camera is already granted. Otherwise it sends a
                                // request with code 1 and returns false, and
                                // onRequestPermissionsResult opens Call_Waiting if the user grants
                                // it.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                } else {
                                    if (checkPermissionsCameraCall()) {
                                        startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                    }
                                }
                            }
                        }else if (MyApplication.inter_type.equalsIgnoreCase("yandex")){
                            // No choice field is set here. The callback passed to
                            // yandex_ads.rewarde names Call_Waiting itself, and that helper
                            // decides when inter() is invoked.
                            yandex_ads.rewarde(MainActivity.this, new yandex_ads.interr() {
                                @Override
                                public void inter() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraCall()) {
                                            startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                        }
                                    }
                                }
                            });
                        } else if (MyApplication.inter_type.equalsIgnoreCase("facebook")) {
                            // fanRewa tries up to three Facebook ad ids in turn. Its close
                            // callback and final error callback read facebookChoice to open
                            // Call_Waiting.
                            facebookChoice = 1;
                            fanRewa();
                        } else if (MyApplication.inter_type.equalsIgnoreCase("appodeal")) {
                            // As with yandex, the target is fixed in the callback handed to
                            // appodealads.loadrewarde, which decides when onfinished() runs.
                            appodealads.loadrewarde(MainActivity.this, new appodealads.inter() {
                                @Override
                                public void onfinished() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraCall()) {
                                            startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                        }
                                    }
                                }
                            });
                        } else if (MyApplication.inter_type.equalsIgnoreCase("unity")) {
                            // Set before DisplayInterstitialAd, whose load-failure and
                            // show-complete callbacks read unityChoice.
                            unityChoice = 1;
                            // If the Unity SDK has not finished initializing, the ad is skipped
                            // and the screen opens at once. Otherwise an ad is loaded and shown
                            // for interPlacement.
                            if (!com.unity3d.ads.UnityAds.isInitialized()) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                } else {
                                    if (checkPermissionsCameraCall()) {
                                        startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                    }
                                }
                            } else {
                                DisplayInterstitialAd();
                            }
                        } else {
                            // Any unrecognized inter_type opens the screen with no ad, behind the
                            // same permission check.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                            } else {
                                if (checkPermissionsCameraCall()) {
                                    startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                }
                            }
                        }
                    }
                }, 4000);
            }
        });
        // Chat button. Same flow as the call button, but it records choice 2, opens Activity_Chat
        // and requests the camera with code 2 through checkPermissionsCameraChat. A grant in
        // onRequestPermissionsResult therefore also leads to Activity_Chat.
        StartChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
                progressDialog.show();
                progressDialog.setContentView(R.layout.progress_dialog);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (!isDestroyed()) {
                            progressDialog.dismiss();
                        }
                        if (MyApplication.inter_type.equalsIgnoreCase("ironsource")) {
                            // 2 selects Activity_Chat in the IronSource close callback.
                            ironSourceChoice = 2;
                            IronSource.showRewardedVideo("DefaultRewardedVideo");
                        }else if (MyApplication.inter_type.equalsIgnoreCase("admob")) {
                            // Read by the AdMob FullScreenContentCallback to open Activity_Chat
                            // after the ad is dismissed or fails to show.
                            admobChoice = 2;
                            if (rewardedInterstitialAd != null) {
                                rewardedInterstitialAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        Log.d("ContentValues", "The user earned the reward.");
                                    }
                                });
                            } else {
                                // Reached when no AdMob ad has loaded; Activity_Chat opens
                                // directly, behind the permission check on API 23 and up.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                } else {
                                    if (checkPermissionsCameraChat()) {
                                        startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                    }
                                }
                            }
                        }else if (MyApplication.inter_type.equalsIgnoreCase("yandex")){
                            yandex_ads.rewarde(MainActivity.this, new yandex_ads.interr() {
                                @Override
                                public void inter() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                    } else {
                                        if (checkPermissionsCameraChat()) {
                                            startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                        }
                                    }
                                }
                            });
                        }else if (MyApplication.inter_type.equalsIgnoreCase("facebook")) {
                            // The Facebook close callback and final error callback will open
                            // Activity_Chat.
                            facebookChoice = 2;
                            fanRewa();
                        } else if (MyApplication.inter_type.equalsIgnoreCase("appodeal")) {
                            appodealads.loadrewarde(MainActivity.this, new appodealads.inter() {
                                @Override
                                public void onfinished() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                    } else {
                                        if (checkPermissionsCameraChat()) {
                                            startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                        }
                                    }
                                }
                            });
                        } else if (MyApplication.inter_type.equalsIgnoreCase("unity")) {
                            // unityChoice 2 makes DisplayInterstitialAd's callbacks open
                            // Activity_Chat.
                            unityChoice = 2;
                            if (!com.unity3d.ads.UnityAds.isInitialized()) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                } else {
                                    if (checkPermissionsCameraChat()) {
                                        startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                    }
                                }
                            } else {
                                DisplayInterstitialAd();
                            }
                        } else {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                            } else {
                                if (checkPermissionsCameraChat()) {
                                    startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                }
                            }
                        }
                    }
                }, 4000);
            }
        });
        // Video button. Same flow again, with choice 3, target Video_Waiting and permission
        // request code 3 through checkPermissionsCameraVideo.
        StartVideoCaller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
                progressDialog.show();
                progressDialog.setContentView(R.layout.progress_dialog);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (!isDestroyed()) {
                            progressDialog.dismiss();
                        }
                        if (MyApplication.inter_type.equalsIgnoreCase("ironsource")) {
                            // 3 selects Video_Waiting in the IronSource close callback.
                            ironSourceChoice = 3;
                            IronSource.showRewardedVideo("DefaultRewardedVideo");
                        }else if (MyApplication.inter_type.equalsIgnoreCase("admob")) {
                            // Read when the AdMob ad closes or fails to show, to open
                            // Video_Waiting.
                            admobChoice = 3;
                            if (rewardedInterstitialAd != null) {
                                rewardedInterstitialAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        Log.d("ContentValues", "The user earned the reward.");
                                    }
                                });
                            } else {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                } else {
                                    if (checkPermissionsCameraVideo()) {
                                        startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                    }
                                }
                            }
                        }else if (MyApplication.inter_type.equalsIgnoreCase("yandex")){
                            yandex_ads.rewarde(MainActivity.this, new yandex_ads.interr() {
                                @Override
                                public void inter() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraVideo()) {
                                            startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                        }
                                    }
                                }
                            });
                        } else if (MyApplication.inter_type.equalsIgnoreCase("facebook")) {
                            // The Facebook callbacks will open Video_Waiting.
                            facebookChoice = 3;
                            fanRewa();
                        } else if (MyApplication.inter_type.equalsIgnoreCase("appodeal")) {
                            appodealads.loadrewarde(MainActivity.this, new appodealads.inter() {
                                @Override
                                public void onfinished() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraVideo()) {
                                            startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                        }
                                    }
                                }
                            });
                        } else if (MyApplication.inter_type.equalsIgnoreCase("unity")) {
                            // Read by DisplayInterstitialAd's callbacks, which open Video_Waiting
                            // for 3.
                            unityChoice = 3;
                            if (!com.unity3d.ads.UnityAds.isInitialized()) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                } else {
                                    if (checkPermissionsCameraVideo()) {
                                        startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                    }
                                }
                            } else {
                                DisplayInterstitialAd();
                            }
                        } else {
                            // Any unrecognized inter_type opens Video_Waiting with no ad.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                            } else {
                                if (checkPermissionsCameraVideo()) {
                                    startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                }
                            }
                        }
                    }
                }, 4000);
            }
        });
    }

    /**
     * Reports whether the camera may already be used before Call_Waiting opens. If it is not
     * granted, it starts a request and returns false, so the caller skips startActivity and
     * onRequestPermissionsResult takes over. Example: on API 30 without the permission, this
     * requests CAMERA with code 1 and returns false; if the user then grants it,
     * onRequestPermissionsResult receives code 1 and opens Call_Waiting.
     */
    private boolean checkPermissionsCameraCall() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.CAMERA);
        // The list holds at most the one CAMERA entry, so any request made below asks for exactly
        // one permission.
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // Request code 1 is the key that onRequestPermissionsResult maps back to Call_Waiting.
            // The answer arrives asynchronously, after this method has returned.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        }
        // Permission is already held, so no request is made and the caller opens the screen
        // itself.
        return true;
    }
    /**
     * Same check as checkPermissionsCameraCall, but a pending request uses code 2, so a later
     * grant opens Activity_Chat.
     */
    private boolean checkPermissionsCameraChat() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 2);
            return false;
        }
        return true;
    }
    /**
     * Same check for the video screen; a pending request uses code 3, which
     * onRequestPermissionsResult maps to Video_Waiting.
     */
    private boolean checkPermissionsCameraVideo() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 3);
            return false;
        }
        return true;
    }
    /**
     * Completes a navigation that a camera check put off. It asks checkSelfPermission again
     * instead of reading grantResults. On success it opens the screen whose request code was used:
     * 1 Call_Waiting, 2 Activity_Chat, 3 Video_Waiting.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry is read, because every request here asks for the camera alone. If
        // it is denied, or the request is cancelled with empty arrays, the whole activity closes
        // rather than staying on the menu.
        if (permissions.length > 0 && ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {

            // A granted result with a code other than 1, 2 or 3 opens nothing but still shows the
            // granted toast.
            switch (requestCode) {
                case 1:
                    startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                    break;
                case 2:
                    startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                    break;
                case 3:
                    startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                    break;
            }
            Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Opps..Permission Denied", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
    /**
     * Forwards the pause to IronSource, as the IronSource SDK expects from an activity that shows
     * its ads; onResume forwards the matching resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);

    }
    /**
     * Paired with onPause, so IronSource sees every resume of this activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }
    /**
     * Both Unity initialization callbacks do nothing. The click handlers rely on
     * UnityAds.isInitialized() at click time, so a failed initialization only means each unity
     * click opens its screen without an ad.
     */
    @Override
    public void onInitializationComplete() {
    }
    @Override
    public void onInitializationFailed(com.unity3d.ads.UnityAds.UnityAdsInitializationError error, String message) {
    }
    /**
     * This loads a Unity ad for interPlacement and shows it straight away. Navigation depends only
     * on unityChoice when the show completes, or when the load or show fails.
     */
    public void DisplayInterstitialAd() {
        // The show is issued only from the load-success callback, so no show is attempted for a
        // placement that failed to load.
        com.unity3d.ads.UnityAds.load(interPlacement, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // Shows the ad right after loading, with default show options and this activity as
                // host.
                com.unity3d.ads.UnityAds.show(MainActivity.this, interPlacement,
                        new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                            // A failed show goes on as a completed one.
                            @Override
                            public void onUnityAdsShowFailure(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowError error, String message) {
                                // The handler below never reads state, so the null passed here
                                // does not change which screen opens; only unityChoice decides it.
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
                                // Same 1/2/3 mapping as the other choice fields; a value of 0
                                // opens nothing.
                                if (unityChoice == 1) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraCall()) {
                                            startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                        }
                                    }
                                } else if (unityChoice == 2) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                    } else {
                                        if (checkPermissionsCameraChat()) {
                                            startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                        }
                                    }
                                } else if (unityChoice == 3) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraVideo()) {
                                            startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                        }
                                    }
                                }
                            }
                        });
            }

            // A failed load opens the screen of unityChoice, as a completed show does.
            @Override
            public void onUnityAdsFailedToLoad(String placementId, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {
                if (unityChoice == 1) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                    } else {
                        if (checkPermissionsCameraCall()) {
                            startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                        }
                    }
                } else if (unityChoice == 2) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                    } else {
                        if (checkPermissionsCameraChat()) {
                            startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                        }
                    }
                } else if (unityChoice == 3) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                    } else {
                        if (checkPermissionsCameraVideo()) {
                            startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                        }
                    }
                }
            }
        });
    }

    /**
     * First step of a three-id Facebook waterfall that runs on each facebook click:
     * FACEBOOK_REWARDE, then FACEBOOK_REWARDE1, then FACEBOOK_REWARDE2. Each id is tried only
     * after the previous one reports onError. A loaded ad is shown at once, and the screen opens
     * when the video closes. If the third id also fails, its onError opens the screen without an
     * ad. Example: with facebookChoice 2, the first id errors, fanRewa1 loads the second, it is
     * shown, and closing it opens Activity_Chat.
     */
    void fanRewa() {
        // Replaces any ad left from a previous click or id, so the field refers to the instance
        // being loaded now.
        this.rewardedVideoAd = new RewardedVideoAd(this, MyApplication.FACEBOOK_REWARDE);
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // No navigation here; the failure moves on to the second id.
                fanRewa1();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown as soon as it loads. No ad is kept between clicks, so each click starts a
                // new load.
                rewardedVideoAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }

            @Override
            public void onRewardedVideoClosed() {
                // Navigation is tied to closing, not to the empty onRewardedVideoCompleted, so the
                // screen opens whether or not the video was watched to the end.
                if (facebookChoice == 1) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                    } else {
                        if (checkPermissionsCameraCall()) {
                            startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                        }
                    }
                } else if (facebookChoice == 2) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                    } else {
                        if (checkPermissionsCameraChat()) {
                            startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                        }
                    }
                } else if (facebookChoice == 3) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                    } else {
                        if (checkPermissionsCameraVideo()) {
                            startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                        }
                    }
                }
            }
        };

        // The listener is attached through the load config. Loading is asynchronous, so fanRewa
        // returns before any callback fires.
        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());
    }

    /**
     * Second id of the waterfall, reached only from fanRewa's onError. It loads FACEBOOK_REWARDE1
     * with the same show-on-load and close handling.
     */
    void fanRewa1() {
        this.rewardedVideoAd = new RewardedVideoAd(this, MyApplication.FACEBOOK_REWARDE1);
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A second failure moves on to the last id.
                fanRewa2();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                rewardedVideoAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }

            @Override
            public void onRewardedVideoClosed() {
                if (facebookChoice == 1) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                    } else {
                        if (checkPermissionsCameraCall()) {
                            startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                        }
                    }
                } else if (facebookChoice == 2) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                    } else {
                        if (checkPermissionsCameraChat()) {
                            startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                        }
                    }
                } else if (facebookChoice == 3) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                    } else {
                        if (checkPermissionsCameraVideo()) {
                            startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                        }
                    }
                }
            }
        };

        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());
    }
    /**
     * Last id of the waterfall, reached only from fanRewa1's onError, using FACEBOOK_REWARDE2.
     * Unlike the earlier steps, its onError has no further id to try, so it opens the screen from
     * facebookChoice instead.
     */
    void fanRewa2() {
        this.rewardedVideoAd = new RewardedVideoAd(this, MyApplication.FACEBOOK_REWARDE2);
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // All three loads failed, and the user still gets the requested screen, without an
                // ad.
                if (facebookChoice == 1) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                    } else {
                        if (checkPermissionsCameraCall()) {
                            startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                        }
                    }
                } else if (facebookChoice == 2) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                    } else {
                        if (checkPermissionsCameraChat()) {
                            startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                        }
                    }
                } else if (facebookChoice == 3) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                    } else {
                        if (checkPermissionsCameraVideo()) {
                            startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                        }
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                rewardedVideoAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }

            @Override
            public void onRewardedVideoClosed() {
                // Closing this last-step ad opens the screen exactly as in the first two steps.
                if (facebookChoice == 1) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                    } else {
                        if (checkPermissionsCameraCall()) {
                            startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                        }
                    }
                } else if (facebookChoice == 2) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                    } else {
                        if (checkPermissionsCameraChat()) {
                            startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                        }
                    }
                } else if (facebookChoice == 3) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                    } else {
                        if (checkPermissionsCameraVideo()) {
                            startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                        }
                    }
                }
            }
        };

        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());
    }
    /**
     * Releases the Facebook ad held in the field before the activity is torn down, then nulls the
     * field.
     */
    @Override
    protected void onDestroy() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        super.onDestroy();
    }

    /**
     * Installs a single IronSource rewarded listener for this activity and asks IronSource to load
     * a video. The clicks only call showRewardedVideo; this listener decides which screen opens,
     * from ironSourceChoice, when the video closes. Of the listener's callbacks, only
     * onRewardedVideoAdClosed contains code.
     */
    public void ironrewarde() {
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Same 1/2/3 mapping as the other choice fields; at 0 nothing opens.
                if (ironSourceChoice == 1) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                    } else {
                        if (checkPermissionsCameraCall()) {
                            startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                        }
                    }
                } else if (ironSourceChoice == 2) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                    } else {
                        if (checkPermissionsCameraChat()) {
                            startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                        }
                    }
                } else if (ironSourceChoice == 3) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                    } else {
                        if (checkPermissionsCameraVideo()) {
                            startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                        }
                    }
                }
            }

            // Availability changes are ignored; the clicks call showRewardedVideo without checking
            // whether a video is available.
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
            }

            @Override
            public void onRewardedVideoAdStarted() {

            }

            @Override
            public void onRewardedVideoAdEnded() {

            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {

            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {

            }
        });
        // Requested once per onCreate; this class makes no other loadRewardedVideo call.
        IronSource.loadRewardedVideo();
    }

    /**
     * First step of the AdMob rewarded-interstitial waterfall, started from onCreate:
     * ADMOB_REWARDE, then ADMOB_REWARDE1, then ADMOB_REWARDE2. Each id is tried only after the
     * previous load fails. The first success stores the ad and attaches callbacks that open a
     * screen from admobChoice; nothing is shown here. Example: the first id fails, loadAd1
     * succeeds, the user taps the video button, admobChoice becomes 3, the stored ad is shown, and
     * dismissing it opens Video_Waiting.
     */
    public void loadAd() {
        // A default request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(MainActivity.this, MyApplication.ADMOB_REWARDE, adRequest,
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        // From here on, clicks on the admob path show this ad instead of opening
                        // the screen directly.
                        MainActivity.this.rewardedInterstitialAd = ad;
                        Log.e("ContentValues", "onAdLoaded");
                        // The callback is attached at load time, so it is in place before a click
                        // calls show(); it reads admobChoice only when it fires.
                        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                // A show failure still navigates, using the same mapping as a
                                // dismissal.
                                if (admobChoice == 1) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraCall()) {
                                            startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                        }
                                    }
                                } else if (admobChoice == 2) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                    } else {
                                        if (checkPermissionsCameraChat()) {
                                            startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                        }
                                    }
                                } else if (admobChoice == 3) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraVideo()) {
                                            startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Normal end of the ad: opens the screen recorded by the last
                                // admob click.
                                if (admobChoice == 1) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraCall()) {
                                            startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                        }
                                    }
                                } else if (admobChoice == 2) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                    } else {
                                        if (checkPermissionsCameraChat()) {
                                            startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                        }
                                    }
                                } else if (admobChoice == 3) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraVideo()) {
                                            startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The first unit id failed, so the second is tried.
                        loadAd1();
                    }
                });
    }

    /**
     * Second step of the waterfall, reached from loadAd's failure. It loads ADMOB_REWARDE1 with
     * the same storing and callbacks.
     */
    public void loadAd1() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(MainActivity.this, MyApplication.ADMOB_REWARDE1, adRequest,
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        MainActivity.this.rewardedInterstitialAd = ad;
                        Log.e("ContentValues", "onAdLoaded");
                        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                if (admobChoice == 1) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraCall()) {
                                            startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                        }
                                    }
                                } else if (admobChoice == 2) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                    } else {
                                        if (checkPermissionsCameraChat()) {
                                            startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                        }
                                    }
                                } else if (admobChoice == 3) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraVideo()) {
                                            startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.i("ContentValues", "onAdShowedFullScreenContent");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                if (admobChoice == 1) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraCall()) {
                                            startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                        }
                                    }
                                } else if (admobChoice == 2) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                    } else {
                                        if (checkPermissionsCameraChat()) {
                                            startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                        }
                                    }
                                } else if (admobChoice == 3) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraVideo()) {
                                            startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The second id failed too, so the last is tried.
                        loadAd2();
                    }
                });
    }

    /**
     * Last step of the waterfall, reached from loadAd1's failure. It loads ADMOB_REWARDE2 with the
     * same storing and callbacks.
     */
    public void loadAd2() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(MainActivity.this, MyApplication.ADMOB_REWARDE2, adRequest,
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        MainActivity.this.rewardedInterstitialAd = ad;
                        Log.e("ContentValues", "onAdLoaded");
                        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                if (admobChoice == 1) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraCall()) {
                                            startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                        }
                                    }
                                } else if (admobChoice == 2) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                    } else {
                                        if (checkPermissionsCameraChat()) {
                                            startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                        }
                                    }
                                } else if (admobChoice == 3) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraVideo()) {
                                            startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.i("ContentValues", "onAdShowedFullScreenContent");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                if (admobChoice == 1) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraCall()) {
                                            startActivity(new Intent(getApplicationContext(), Call_Waiting.class));
                                        }
                                    }
                                } else if (admobChoice == 2) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                    } else {
                                        if (checkPermissionsCameraChat()) {
                                            startActivity(new Intent(getApplicationContext(), Activity_Chat.class));
                                        }
                                    }
                                } else if (admobChoice == 3) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                    } else {
                                        if (checkPermissionsCameraVideo()) {
                                            startActivity(new Intent(getApplicationContext(), Video_Waiting.class));
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // There is no further id, so the failure is only logged.
                        // rewardedInterstitialAd is still null after this chain started from
                        // onCreate, since all three loads failed. Admob clicks then open their
                        // screens without an ad.
                        Log.e("ContentValues", "onAdFailedToLoad");
                    }
                });
    }

}
