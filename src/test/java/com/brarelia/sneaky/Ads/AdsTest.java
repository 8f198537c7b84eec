/*
 * Runs each test once for each of six ad networks, starting the app through the splash with the
 * shipped config whose ADS keys pick that network. Each run checks where the banner and native ad
 * land on MainActivity4. It checks that the interstitial path from Main3Activity reaches
 * MainActivity5 whether or not the ad loads, and that the home screen's call button reaches
 * Call_Waiting.
 */
package com.brarelia.sneaky.Ads;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarelia.sneaky.AppHarness;
import com.brarelia.sneaky.R;
import com.brarelia.sneaky.activity.Call.Call_Waiting;
import com.brarelia.sneaky.activity.others.Main3Activity;
import com.brarelia.sneaky.activity.others.MainActivity;
import com.brarelia.sneaky.activity.others.MainActivity4;
import com.brarelia.sneaky.activity.others.MainActivity5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collection;

/**
 * Each ad network, chosen by the config: its banner and native ad on a chain screen, its
 * interstitial helper with an ad and without one (on Main3Activity; MainActivity4's own branches
 * are in ChainTest), and its rewarded ad on the home screen.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AdsTest extends AppHarness {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> networks() {
        // Each row pairs a network name with the ADS key that holds its interstitial id, which the
        // failure test empties; the {0} pattern labels each run with the name.
        return Arrays.asList(new Object[][]{
                {"admob", "interstitial_admob"}, {"facebook", "facebook_interstitial"},
                {"ironsource", "ironsource_id"}, {"yandex", "interstitial_yandex"},
                {"appodeal", "appodeal_app_key"}, {"unity", "unity_id"}});
    }

    private final String network;
    private final String interstitialKey;

    public AdsTest(String network, String interstitialKey) {
        this.network = network;
        this.interstitialKey = interstitialKey;
    }

    /**
     * Exactly one child is required, so a banner added twice fails here, and that child must be
     * the TextView reading Ad.
     */
    private static void assertAdIn(ViewGroup container) {
        assertEquals(1, container.getChildCount());
        assertEquals("Ad", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void bannerAndNativeAdLandInTheirContainers() throws Exception {
        MainActivity4 screen = start(config("banner_type", network, "native_type", network), MainActivity4.class);
        // The main looper is paused, so these 100 ms of app time let the load callbacks add their
        // views.
        idle(100);
        // Appodeal's banner goes to its own appodealBannerView; every other network uses bannerAd.
        assertAdIn(screen.findViewById(network.equals("appodeal") ? R.id.appodealBannerView : R.id.bannerAd));
        // Ironsource and unity place no native ad, so iconmain stays visible for them; for the
        // other four it is hidden and the native container must hold the ad, which for yandex is
        // native_slider_ad_container.
        boolean nativeAd = !network.equals("ironsource") && !network.equals("unity");
        assertEquals(nativeAd ? View.GONE : View.VISIBLE, screen.findViewById(R.id.iconmain).getVisibility());
        if (nativeAd) {
            assertAdIn(screen.findViewById(network.equals("yandex") ? R.id.native_slider_ad_container : R.id.native_holder));
        }
    }

    @Test
    public void interstitialHelperCallsBackAfterTheAd() throws Exception {
        tapStartOnMain3Activity(config("inter_type", network));
    }

    /**
     * For unity, no game id leaves the SDK not initialized, and the screen goes straight on.
     */
    @Test
    public void interstitialHelperCallsBackWhenTheAdFails() throws Exception {
        tapStartOnMain3Activity(config("inter_type", network, interstitialKey, ""));
    }

    /**
     * MainActivity4 is reached only so the app is configured; Main3Activity is built directly, and
     * next fails unless MainActivity5 is the last activity started.
     */
    private void tapStartOnMain3Activity(String json) throws Exception {
        start(json, MainActivity4.class);
        tap(Robolectric.buildActivity(Main3Activity.class).setup().get(), R.id.startapp);
        next(MainActivity5.class);
    }

    @Test
    public void rewardedAdOnHomeLeadsToTheCallScreen() throws Exception {
        grantCamera();
        start(config("inter_type", network), MainActivity4.class);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        tap(home, R.id.StartCall);
        next(Call_Waiting.class);
    }

}
