/*
 * Checks the two call screens after the app has been configured: Call_Waiting's looping ring and
 * Call_Accept's looping voice. Each player is swapped for a new one once the 2000 ms media from
 * AppHarness ends, and released when the screen is left or destroyed. The tests also check where
 * accept, refuse, end call, add call and the Unity fallback lead. Screens are built straight from
 * their class, so each test reads the player fields and the finishing state directly.
 */
package com.brarelia.sneaky.activity.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.TextView;

import com.brarelia.sneaky.AppHarness;
import com.brarelia.sneaky.R;
import com.brarelia.sneaky.activity.others.Activity_Chat;
import com.brarelia.sneaky.activity.others.MainActivity;
import com.brarelia.sneaky.activity.others.MainActivity4;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class CallTest extends AppHarness {

    /**
     * The app is started up to MainActivity4 first, so the config and MyApplication state exist
     * before the screen is built with no intent.
     */
    private <T extends android.app.Activity> T open(Class<T> screen) throws Exception {
        start(config(), MainActivity4.class);
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void waitingScreenLoopsTheRingAndShowsTheHero() throws Exception {
        Call_Waiting waiting = open(Call_Waiting.class);
        MediaPlayer ring = waiting.call_song;
        assertTrue(ring.isPlaying());
        assertEquals(waiting.getString(R.string.Chat_name), ((TextView) waiting.findViewById(R.id.name_hero_1)).getText().toString());
        assertEquals(waiting.getString(R.string.NumberPhone), ((TextView) waiting.findViewById(R.id.num_hero_1)).getText().toString());
        assertEquals(R.drawable.icon, shadowOf(waiting.findViewById(R.id.img_hero_1).getBackground()).getCreatedFromResId());
        // 2100 ms passes the 2000 ms length that AppHarness gives every media file, so the ring
        // has completed; the test then needs a new, playing player, with the old one released to
        // END.
        idle(2100);
        assertNotSame(ring, waiting.call_song);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        assertTrue(waiting.call_song.isPlaying());
    }

    @Test
    public void acceptOpensCallAcceptAndReleasesTheRing() throws Exception {
        Call_Waiting waiting = open(Call_Waiting.class);
        tap(waiting, R.id.accept_call);
        next(Call_Accept.class);
        assertTrue(waiting.isFinishing());
        // Accepting must both finish the screen and null the ring player within the 6000 ms that
        // tap waits.
        assertNull(waiting.call_song);
    }

    @Test
    public void refuseReleasesTheRingAndCloses() throws Exception {
        Call_Waiting waiting = open(Call_Waiting.class);
        tap(waiting, R.id.video_refus);
        assertTrue(waiting.isFinishing());
        assertNull(waiting.call_song);
        // Refusing starts no other activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void acceptedCallLoopsTheVoiceAndMuteStopsIt() throws Exception {
        Call_Accept call = open(Call_Accept.class);
        MediaPlayer voice = call.hero_song;
        assertTrue(voice.isPlaying());
        idle(2100);
        assertNotSame(voice, call.hero_song);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(voice).getState());
        // Mute is clicked without idling, so the voice must stop inside the click itself.
        call.findViewById(R.id.muet).performClick();
        assertFalse(call.hero_song.isPlaying());
    }

    @Test
    public void endCallGoesHomeAndCloses() throws Exception {
        Call_Accept call = open(Call_Accept.class);
        tap(call, R.id.finish_call);
        next(MainActivity.class);
        assertTrue(call.isFinishing());
        assertNull(call.hero_song);
    }

    @Test
    public void backOrASecondTapDuringTheWaitDoesNotCrash() throws Exception {
        Call_Waiting waiting = open(Call_Waiting.class);
        // No idling follows the first click, so the second lands while the first is still pending;
        // the test needs only no crash and Call_Accept as the last activity started.
        waiting.findViewById(R.id.accept_call).performClick();
        tap(waiting, R.id.accept_call);
        next(Call_Accept.class);

        waiting = Robolectric.buildActivity(Call_Waiting.class).setup().get();
        waiting.findViewById(R.id.video_refus).performClick();
        // Back arrives during the wait that the refuse click starts; the ring must still end up
        // released.
        waiting.onBackPressed();
        idle(6000);
        assertNull(waiting.call_song);

        // The same click-then-back sequence runs for both finish_call and add_call, each on a
        // fresh Call_Accept.
        for (int button : new int[]{R.id.finish_call, R.id.add_call}) {
            Call_Accept call = Robolectric.buildActivity(Call_Accept.class).setup().get();
            call.findViewById(button).performClick();
            call.onBackPressed();
            idle(6000);
            assertNull(call.hero_song);
        }
    }

    @Test
    public void destroyingTheScreensReleasesTheirPlayers() throws Exception {
        // Built without starting the app; destroy alone must release each screen's player.
        ActivityController<Call_Waiting> waiting = Robolectric.buildActivity(Call_Waiting.class).setup();
        MediaPlayer ring = waiting.get().call_song;
        waiting.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        ActivityController<Call_Accept> call = Robolectric.buildActivity(Call_Accept.class).setup();
        MediaPlayer voice = call.get().hero_song;
        call.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(voice).getState());
    }

    /**
     * No game id leaves Unity not initialized, so its interstitial fails to load.
     */
    @Test
    public void aUnityAdThatFailsToLoadStillGoesOn() throws Exception {
        start(config("unity_id", ""), MainActivity4.class);
        Call_Waiting waiting = Robolectric.buildActivity(Call_Waiting.class).setup().get();
        // With unityAction at 1 and an empty unity_id, DisplayInterstitialAd must still reach
        // Call_Accept within 100 ms and finish the waiting screen; unityChoice does the same for
        // Call_Accept, which goes home.
        waiting.unityAction = 1;
        waiting.DisplayInterstitialAd();
        idle(100);
        next(Call_Accept.class);
        assertTrue(waiting.isFinishing());
        Call_Accept call = Robolectric.buildActivity(Call_Accept.class).setup().get();
        call.unityChoice = 1;
        call.DisplayInterstitialAd();
        idle(100);
        next(MainActivity.class);
        assertTrue(call.isFinishing());
    }

    @Test
    public void addCallOpensTheChatAndKeepsTheCall() throws Exception {
        Call_Accept call = open(Call_Accept.class);
        // Adding a call opens the chat but keeps Call_Accept alive with its voice paused, unlike
        // end call.
        tap(call, R.id.add_call);
        next(Activity_Chat.class);
        assertFalse(call.isFinishing());
        assertFalse(call.hero_song.isPlaying());
    }
}
