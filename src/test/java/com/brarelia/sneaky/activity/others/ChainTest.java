/*
 * Drives the ad-gated screen chain from MainActivity4 through Main3Activity, MainActivity5 and
 * MainActivity6 to MainActivity. The first test walks the whole chain with the default config. The
 * others each take one inter_type or a missing unity_id and check only that the screen still opens
 * the one after it.
 */
package com.brarelia.sneaky.activity.others;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.appodeal.ads.Appodeal;
import com.brarelia.sneaky.AppHarness;
import com.brarelia.sneaky.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ChainTest extends AppHarness {

    @Test
    public void eachChainScreenLeadsToTheNextOne() throws Exception {
        MainActivity4 first = start(config(), MainActivity4.class);
        first.findViewById(R.id.accept).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        // The wait dialog must still show and nothing may have started after idle(4900), yet one
        // more idle(1000) must start Main3Activity, so the accept delay ends between those two
        // totals.
        idle(4900);
        assertTrue(wait.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(1000);
        Main3Activity second = next(Main3Activity.class);
        tap(second, R.id.startapp);
        MainActivity5 third = next(MainActivity5.class);
        tap(third, R.id.womann);
        next(MainActivity6.class);
        // Tapped on the same third screen after womann already led on, so both choices must lead
        // to MainActivity6 and the screen must still take taps.
        tap(third, R.id.menn);
        MainActivity6 fourth = next(MainActivity6.class);
        tap(fourth, R.id.letsgo);
        next(MainActivity.class);
    }

    /**
     * The ironsource branch once opened MainActivity5, skipping Main3Activity.
     */
    @Test
    public void ironsourceInterstitialOnMainActivity4LeadsToMain3Activity() throws Exception {
        tap(start(config("inter_type", "ironsource"), MainActivity4.class), R.id.accept);
        next(Main3Activity.class);
    }

    /**
     * An Appodeal interstitial that is not cached yet at the tap is shown once it loads.
     */
    @Test
    public void appodealInterstitialLoadedAfterTheTapIsShownAndLeadsOn() throws Exception {
        MainActivity4 first = start(config("inter_type", "appodeal"), MainActivity4.class);
        Appodeal.setAutoCache(Appodeal.INTERSTITIAL, false);
        try {
            Appodeal.initialize(first, "", Appodeal.INTERSTITIAL, true);
            tap(first, R.id.accept);
            next(Main3Activity.class);
        } finally {
            // Appodeal's cache settings are static, so auto-cache is turned back on even if the
            // test fails; otherwise the setting would carry into later tests.
            Appodeal.setAutoCache(Appodeal.INTERSTITIAL, true);
        }
    }

    /**
     * No game id leaves Unity not initialized, so its interstitial fails to load.
     */
    @Test
    public void aUnityAdThatFailsToLoadStillLeadsOn() throws Exception {
        // Calls DisplayInterstitialAd directly instead of tapping, and idles briefly so the failed
        // load is reported before the next start is read.
        start(config("unity_id", ""), MainActivity4.class).DisplayInterstitialAd();
        idle(100);
        next(Main3Activity.class);
        Robolectric.buildActivity(Main3Activity.class).setup().get().DisplayInterstitialAd();
        idle(100);
        next(MainActivity5.class);
        Robolectric.buildActivity(MainActivity6.class).setup().get().DisplayInterstitialAd();
        idle(100);
        next(MainActivity.class);
    }

    @Test
    public void unknownInterTypeGoesStraightOn() throws Exception {
        tap(start(config("inter_type", "none"), MainActivity4.class), R.id.accept);
        next(Main3Activity.class);
    }
}
