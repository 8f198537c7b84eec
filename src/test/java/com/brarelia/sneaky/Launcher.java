package com.brarelia.sneaky;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import com.brarelia.sneaky.tools.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import standin.ConfigServer;

/**
 * Starts the app as a phone does, on Robolectric, in real time, and prints each screen shown: its
 * class and its visible texts. The view id names given in -Dtaps are tapped in order once they
 * show on the screen in front, and CAMERA is granted when the app asks for it. It stops when the
 * app closes, or once the taps are done and nothing has changed for 8 s.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Test
    public void run() throws Exception {
        ConfigServer server = new ConfigServer(200, ConfigServer.prankJson());
        ((MyApplication) app).url = server.url();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("taps", "").trim().split("[\\s,]+")));
        taps.remove("");
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String shown = "";
        long changed = System.currentTimeMillis();
        while (!screens.isEmpty() && (!taps.isEmpty() || System.currentTimeMillis() - changed < 8000)) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Deque<Intent> started = new ArrayDeque<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.push(next);
            }
            for (Intent next : started) {
                open(next);
            }
            closeFinished();
            if (screens.isEmpty()) {
                break;
            }
            Activity front = screens.get(screens.size() - 1).get();
            String screen = describe(front);
            if (!screen.equals(shown)) {
                System.out.println(screen);
                shown = screen;
                changed = System.currentTimeMillis();
            }
            if (!taps.isEmpty()) {
                View view = front.findViewById(app.getResources().getIdentifier(taps.peek(), "id", app.getPackageName()));
                if (view != null && view.isShown()) {
                    System.out.println("tap " + taps.poll());
                    view.performClick();
                    changed = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - changed > 30000) {
                    System.out.println("no view " + taps.peek() + " shows on " + front.getClass().getSimpleName());
                    break;
                }
            }
        }
        System.out.println(screens.isEmpty() ? "app closed" : "stopped");
        server.stop();
    }

    /**
     * Starts the activity that an intent names, over the one in front. A permission request is
     * granted; any other intent is only printed, as no other app is here.
     */
    private void open(Intent intent) throws ClassNotFoundException {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            System.out.println("grant " + String.join(", ", intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
            AppHarness.answerPermissions(screens.get(screens.size() - 1).get(), true);
            return;
        }
        if (intent.getComponent() == null) {
            System.out.println("opens " + intent.getData());
            return;
        }
        if (!screens.isEmpty()) {
            screens.get(screens.size() - 1).pause().stop();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.add(Robolectric.buildActivity(type, intent).setup());
    }

    /**
     * Destroys the activities that finished; the one that comes back to the front resumes.
     */
    private void closeFinished() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = screens.get(i);
            if (screen.get().isFinishing()) {
                boolean front = i == screens.size() - 1;
                if (front) {
                    screen.pause().stop();
                }
                screen.destroy();
                screens.remove(i);
                if (front && !screens.isEmpty()) {
                    screens.get(screens.size() - 1).restart().resume();
                }
            }
        }
    }

    /**
     * The screen's class and its visible texts (the call timer left out), and the dialog over it.
     */
    private static String describe(Activity activity) {
        StringBuilder texts = new StringBuilder("== " + activity.getClass().getSimpleName() + ":");
        appendTexts(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.append(" || dialog:");
            appendTexts(dialog.getWindow().getDecorView(), texts);
        }
        return texts.toString();
    }

    private static void appendTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && !(view instanceof Chronometer) && ((TextView) view).length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                appendTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
