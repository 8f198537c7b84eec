package com.brarelia.sneaky;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import standin.ConfigServer;

/**
 * Starts the app as a phone does, on Robolectric, in real time, and prints each screen shown: its
 * class and its visible texts, the dialog over it, each toast and each permission the app asks for.
 * The names given in -Dtaps are tapped in order: view ids on the dialog over the screen in front
 * while one shows, else on that screen; allow or deny to answer the permission question; online to
 * connect a phone started with -Doffline=true. It stops when the app closes, or once the taps are
 * done and nothing has changed for 8 s.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    private Activity asking;

    @Test
    public void run() throws Exception {
        ConfigServer server = new ConfigServer(200, ConfigServer.prankJson());
        ((MyApplication) app).url = server.url();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("taps", "").trim().split("[\\s,]+")));
        taps.remove("");
        if (Boolean.getBoolean("offline")) {
            shadowOf(connectivity).setActiveNetworkInfo(null);
        }
        int toasts = 0;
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
            for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            Activity front = screens.get(screens.size() - 1).get();
            String screen = describe(front);
            if (!screen.equals(shown)) {
                System.out.println(screen);
                shown = screen;
                changed = System.currentTimeMillis();
            }
            if (!taps.isEmpty()) {
                if (tap(taps.peek(), front)) {
                    System.out.println("tap " + taps.poll());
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
     * Taps what the name stands for, if it shows: while a permission is asked for, only allow or
     * deny answers it; online connects the phone to Wi-Fi; else the view of that id (the app's,
     * then Android's) on the dialog over the screen in front while one shows, or on that screen.
     */
    private boolean tap(String name, Activity front) {
        if (asking != null) {
            if (!name.equals("allow") && !name.equals("deny")) {
                return false;
            }
            AppHarness.answerPermissions(asking, name.equals("allow"));
            asking = null;
            return true;
        }
        if (name.equals("online")) {
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            return true;
        }
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        Dialog dialog = dialogOver(front);
        View view = dialog != null ? dialog.getWindow().getDecorView().findViewById(id) : front.findViewById(id);
        if (view == null || !view.isShown()) {
            return false;
        }
        view.performClick();
        return true;
    }

    /**
     * Starts the activity that an intent names, over the one in front. A permission request waits
     * for its answer; any other intent is only printed, as no other app is here.
     */
    private void open(Intent intent) throws ClassNotFoundException {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            System.out.println("asks " + String.join(", ", intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
            asking = screens.get(screens.size() - 1).get();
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
        Dialog dialog = dialogOver(activity);
        if (dialog != null) {
            texts.append(" || dialog:");
            appendTexts(dialog.getWindow().getDecorView(), texts);
        }
        return texts.toString();
    }

    /**
     * The last shown dialog that still shows over the activity, or null.
     */
    private static Dialog dialogOver(Activity activity) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context context = dialogs.get(i).getContext();
            while (context != activity && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity && dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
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
