/*
 * Checks app start-up: SplashActivity fetches the remote config into MyApplication's static fields
 * and, on success, opens MainActivity4 after its delay. An HTTP error, a config without ad keys or
 * no network keep the splash open instead. MyApplication.end records the outcome: 1 after a good
 * config, 2 after a failed or incomplete one, 0 while nothing was fetched.
 */
package com.brarelia.sneaky.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.brarelia.sneaky.AppHarness;
import com.brarelia.sneaky.R;
import com.brarelia.sneaky.activity.others.MainActivity4;
import com.brarelia.sneaky.activity.others.SplashActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class StartTest extends AppHarness {

    @Test
    public void configIsFetchedAndAfter4sTheSplashOpensMainActivity4() throws Exception {
        // The first argument is the HTTP status the served config answers with, 200 here and 500
        // in the error test.
        ActivityController<SplashActivity> splash = launch(200, config("inter_type", "yandex"));
        awaitConfig(5000);
        assertEquals(1, MyApplication.end);
        assertEquals("yandex", MyApplication.inter_type);
        assertEquals("demo-admob-rewarded-2", MyApplication.ADMOB_REWARDE2);
        assertEquals("demo-facebook-native-1", MyApplication.NATIVE_FACEBOOK1);
        assertEquals("demo-appodeal-key", MyApplication.APPODEALAPPKEY);
        // Nothing has started after idle(3400), but MainActivity4 has after 100 more, which pins
        // when the splash timer ends.
        idle(3400);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(100);
        next(MainActivity4.class);
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void httpErrorSetsEnd2AndTheSplashStays() throws Exception {
        ActivityController<SplashActivity> splash = launch(500, config());
        awaitConfig(5000);
        assertEquals(2, MyApplication.end);
        idle(4000);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.get().isFinishing());
    }

    @Test
    public void configWithoutAdsSetsEnd2AndTheSplashStays() throws Exception {
        // A preset value proves that a rejected config applies none of its fields, not even
        // banner_type.
        MyApplication.banner_type = "unchanged";
        ActivityController<SplashActivity> splash = launch(200, "{\"banner_type\": \"admob\"}");
        awaitConfig(5000);
        assertEquals(2, MyApplication.end);
        assertEquals("unchanged", MyApplication.banner_type);
        idle(4000);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.get().isFinishing());
    }

    @Test
    public void offlineStartShowsTryAgainAndTheDialogAndFetchesOnceOnline() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> splash = launch(200, config());
        View tryAgain = splash.get().findViewById(R.id.try_again_button);
        assertEquals(View.VISIBLE, tryAgain.getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("no internet connection"));
        // A short wait that must leave end at 0, showing that no fetch starts while offline.
        awaitConfig(500);
        assertEquals(0, MyApplication.end);

        // While still offline, the click keeps the button shown; once a Wi-Fi network is
        // connected, the next click hides it and the fetch succeeds.
        tryAgain.performClick();
        assertEquals(View.VISIBLE, tryAgain.getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        tryAgain.performClick();
        assertEquals(View.GONE, tryAgain.getVisibility());
        awaitConfig(5000);
        assertEquals(1, MyApplication.end);
    }
}
