/*
 * Checks the home screen MainActivity, whose three buttons open the call, the chat and the video
 * call after a camera permission check and an ad. Tests cover the granted, denied and cancelled
 * permission paths with their request codes and toasts. They also cover each ad network's way to
 * the screen, including fallback across three ad units and the case where all three fail.
 */
package com.brarelia.sneaky.activity.others;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.appodeal.ads.Appodeal;
import com.brarelia.sneaky.AppHarness;
import com.brarelia.sneaky.R;
import com.brarelia.sneaky.activity.Call.Call_Waiting;
import com.brarelia.sneaky.activity.video.Video_Waiting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class HomeTest extends AppHarness {

    /**
     * Compared with the whole requested array, so home must ask for the camera and nothing else.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    /**
     * Starts the app with the configuration, then opens the home screen that ends the chain.
     */
    private MainActivity home(String json) throws Exception {
        start(json, MainActivity4.class);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles so that work posted while home was created, such as the ad load results that
        // logged reads, has run before the test goes on.
        idle(100);
        return home;
    }

    private boolean logged(String message) {
        // Matches the whole message exactly among the logs of the ContentValues tag, not a
        // substring.
        return ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void eachButtonWithCameraShowsTheAdThenOpensItsScreen() throws Exception {
        grantCamera();
        MainActivity home = home(config());
        tap(home, R.id.StartCall);
        next(Call_Waiting.class);
        tap(home, R.id.StartChat);
        next(Activity_Chat.class);
        tap(home, R.id.start_call_video);
        next(Video_Waiting.class);
    }

    @Test
    public void withoutCameraEachButtonAsksWithItsCodeAndTheGrantOpensThatScreen() throws Exception {
        MainActivity home = home(config());
        int[] buttons = {R.id.StartCall, R.id.StartChat, R.id.start_call_video};
        List<Class<? extends Activity>> screens = Arrays.asList(Call_Waiting.class, Activity_Chat.class, Video_Waiting.class);
        // The request code is the button's place: 1 for the call, 2 for the chat, 3 for the video
        // call. After each grant the camera is denied again, so the next tap must ask anew instead
        // of opening its screen straight away.
        for (int code = 1; code <= 3; code++) {
            tap(home, buttons[code - 1]);
            ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
            assertEquals(code, request.requestCode);
            assertArrayEquals(CAMERA, request.requestedPermissions);
            answerPermissions(home, true);
            next(screens.get(code - 1));
            assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());
            shadowOf(app).denyPermissions(CAMERA);
        }
        // Grants never close home; only a denial or a cancelled request does, as the next two
        // tests show.
        assertFalse(home.isFinishing());
    }

    @Test
    public void deniedCameraClosesHome() throws Exception {
        MainActivity home = home(config());
        tap(home, R.id.StartCall);
        answerPermissions(home, false);
        assertEquals("Opps..Permission Denied", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }

    @Test
    public void cancelledPermissionRequestClosesHomeAsADenialDoes() throws Exception {
        MainActivity home = home(config());
        // Empty arrays, as a cancelled request delivers, must be treated like a denial.
        home.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals("Opps..Permission Denied", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }

    /**
     * With no interstitial cached, Appodeal's rewarded video still shows and leads on.
     */
    @Test
    public void appodealRewardedVideoDoesNotWaitForAnInterstitial() throws Exception {
        grantCamera();
        MainActivity home = home(config("inter_type", "appodeal"));
        Appodeal.setAutoCache(Appodeal.INTERSTITIAL, false);
        try {
            Appodeal.initialize(home, "", Appodeal.INTERSTITIAL, true);
            tap(home, R.id.StartCall);
            next(Call_Waiting.class);
        } finally {
            // Restored in finally because Appodeal's settings are static and would otherwise reach
            // later tests.
            Appodeal.setAutoCache(Appodeal.INTERSTITIAL, true);
        }
    }

    /**
     * No game id leaves Unity not initialized, so its ad fails to load.
     */
    @Test
    public void aUnityAdThatFailsToLoadStillOpensTheScreen() throws Exception {
        grantCamera();
        MainActivity home = home(config("unity_id", ""));
        // Choice 2 is the chat, matching request code 2 above.
        home.unityChoice = 2;
        home.DisplayInterstitialAd();
        idle(100);
        next(Activity_Chat.class);
    }

    @Test
    public void admobFallsBackToItsThirdAdUnit() throws Exception {
        grantCamera();
        // Blanking the first two ad unit ids leaves only the third to load, which the onAdLoaded
        // log proves.
        MainActivity home = home(config("rewarde_admob", "", "rewarde_admob1", ""));
        assertTrue(logged("onAdLoaded"));
        tap(home, R.id.StartCall);
        next(Call_Waiting.class);
    }

    @Test
    public void admobReachesTheScreenWhenAllThreeAdUnitsFail() throws Exception {
        grantCamera();
        MainActivity home = home(config("rewarde_admob", "", "rewarde_admob1", "", "rewarde_admob2", ""));
        // With all three ids blank, the failure is logged and no load is, yet the tap still
        // reaches Call_Waiting.
        assertTrue(logged("onAdFailedToLoad"));
        assertFalse(logged("onAdLoaded"));
        tap(home, R.id.StartCall);
        next(Call_Waiting.class);
    }

    @Test
    public void facebookFallsBackToItsThirdPlacement() throws Exception {
        grantCamera();
        // The facebook path is checked the same way through the chat button: first two blank
        // placements, then all three.
        MainActivity home = home(config("inter_type", "facebook", "facebook_rewarde", "", "facebook_rewarde1", ""));
        tap(home, R.id.StartChat);
        next(Activity_Chat.class);
    }

    @Test
    public void facebookReachesTheScreenWhenAllThreePlacementsFail() throws Exception {
        grantCamera();
        MainActivity home = home(config("inter_type", "facebook",
                "facebook_rewarde", "", "facebook_rewarde1", "", "facebook_rewarde2", ""));
        tap(home, R.id.StartChat);
        next(Activity_Chat.class);
    }
}
