/*
 * Checks Activity_Chat's scripted conversation: each message button reveals my bubble and, after a
 * delay, the reply, and StartChatAgain can hide them all again. Other tests follow the call and
 * video icons, a Unity interstitial that fails to load, and the tenth reply's store link with its
 * web fallback.
 */
package com.brarelia.sneaky.activity.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import com.brarelia.sneaky.AppHarness;
import com.brarelia.sneaky.R;
import com.brarelia.sneaky.activity.Call.Call_Waiting;
import com.brarelia.sneaky.activity.video.Video_Waiting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class ChatTest extends AppHarness {

    /**
     * Starts MainActivity4 first so the app is set up with the default config before Activity_Chat
     * is built on its own.
     */
    private Activity_Chat chat() throws Exception {
        start(config(), MainActivity4.class);
        return Robolectric.buildActivity(Activity_Chat.class).setup().get();
    }

    private static int shown(View view) {
        return view.getVisibility();
    }

    @Test
    public void messageShowsMyBubbleThenTheReplyWithItsSound() throws Exception {
        Activity_Chat chat = chat();
        // Message 1 hides its button frame and shows my bubble at once; the reply stays gone until
        // idle(500), then shows with mAnimation and starts the reply sound.
        chat.findViewById(R.id.mesg1).performClick();
        assertEquals(View.VISIBLE, shown(chat.mLinearL1));
        assertEquals(View.GONE, shown(chat.mFraml1));
        assertEquals(View.GONE, shown(chat.fLinearL1));
        idle(500);
        assertEquals(View.VISIBLE, shown(chat.fLinearL1));
        assertEquals(Arrays.asList(chat.mAnimation), shadowOf(chat.fLinearL1).getAnimations());
        assertTrue(chat.mediaPlayer.isPlaying());

        chat.findViewById(R.id.mesg4).performClick();
        idle(500);
        assertEquals(View.VISIBLE, shown(chat.mLinearL4));
        assertEquals(View.GONE, shown(chat.mFraml4));
        assertEquals(View.VISIBLE, shown(chat.fLinearL4));
        // Unlike reply 1, reply 4 gets no animation, and fLinearL2 staying gone shows that a
        // message reveals only its own reply.
        assertTrue(shadowOf(chat.fLinearL4).getAnimations().isEmpty());
        assertEquals(View.GONE, shown(chat.fLinearL2));
    }

    @Test
    public void replayYesBringsBackEveryButtonAndHidesEveryBubbleAndNoKeepsTheChat() throws Exception {
        Activity_Chat chat = chat();
        chat.findViewById(R.id.mesg2).performClick();
        chat.findViewById(R.id.mesg15).performClick();
        tap(chat, R.id.StartChatAgain);
        AlertDialog replay = ShadowAlertDialog.getLatestAlertDialog();
        // No dismisses the dialog and leaves every revealed bubble and hidden button frame as it
        // was.
        replay.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(replay.isShowing());
        assertEquals(View.VISIBLE, shown(chat.fLinearL15));
        assertEquals(View.GONE, shown(chat.mFraml2));

        tap(chat, R.id.StartChatAgain);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        // Yes hides both bubbles of each message sent so far and brings their button frames back.
        for (View hidden : new View[]{chat.mLinearL2, chat.fLinearL2, chat.mLinearL15, chat.fLinearL15}) {
            assertEquals(View.GONE, shown(hidden));
        }
        assertEquals(View.VISIBLE, shown(chat.mFraml2));
        assertEquals(View.VISIBLE, shown(chat.mFraml15));
    }

    @Test
    public void callIconOpensTheCallAndVideoIconOpensTheVideoCallInsteadOfTheChat() throws Exception {
        Activity_Chat chat = chat();
        tap(chat, R.id.call_famous);
        next(Call_Waiting.class);
        // The call leaves the chat open, while the video call finishes it.
        assertFalse(chat.isFinishing());
        tap(chat, R.id.video_famous);
        next(Video_Waiting.class);
        assertTrue(chat.isFinishing());
    }

    /**
     * No game id leaves Unity not initialized, so its interstitial fails to load.
     */
    @Test
    public void aUnityAdThatFailsToLoadStillOpensTheCall() throws Exception {
        start(config("unity_id", ""), MainActivity4.class);
        Activity_Chat chat = Robolectric.buildActivity(Activity_Chat.class).setup().get();
        // Choice 1 is the call, so the failed ad must still lead to Call_Waiting.
        chat.unityChoice = 1;
        chat.DisplayInterstitialAd();
        idle(100);
        next(Call_Waiting.class);
    }

    @Test
    public void tenthReplyOpensTheStorePage() throws Exception {
        tap(chat(), R.id.fdiscussion10);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.brarelia.sneaky"), store.getData());
    }

    @Test
    public void tenthReplyOpensTheWebPageWhenNoStoreAppHandlesIt() throws Exception {
        Activity_Chat chat = chat();
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, so the store intent fails. The browser registered below
        // handles only http views, which makes the web fallback the intent that opens.
        shadowOf(app).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        tap(chat, R.id.fdiscussion10);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.brarelia.sneaky"), page.getData());
    }
}
