package com.brarelia.sneaky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.brarelia.sneaky.activity.others.SplashActivity;
import com.brarelia.sneaky.tools.MyApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;

import standin.ConfigServer;

/**
 * Runs the app from its manifest as the launcher does: the real MyApplication, the config fetched
 * from the config server stand-in, the real activities. The main looper is paused; idle lets the
 * app's time pass.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    protected final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private ConfigServer server;

    @Before
    public void resetApp() {
        MyApplication.end = 0;
        MyApplication.ACTIVITY = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The shipped configuration, with the given "ADS" keys set to the given values.
     */
    protected static String config(String... keysAndValues) throws Exception {
        JSONObject json = new JSONObject(ConfigServer.prankJson());
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.getJSONObject("ADS").put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return json.toString();
    }

    /**
     * Serves the configuration and starts the launcher activity, then lets MyApplication's first
     * check run: 500 ms of the app's time.
     */
    protected ActivityController<SplashActivity> launch(int status, String json) throws Exception {
        server = new ConfigServer(status, json);
        app.url = server.url();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(500);
        return splash;
    }

    /**
     * Waits in real time, up to the given time, for the config request to end.
     */
    protected static void awaitConfig(long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (MyApplication.end == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Starts the app with the configuration and opens the screen that the splash opens.
     */
    protected <T extends Activity> T start(String json, Class<T> first) throws Exception {
        launch(200, json);
        awaitConfig(5000);
        idle(3500);
        return next(first);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Opens the activity that the app started last, which must be of the given class.
     */
    protected <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Taps a view, then lets the app's progress dialog and the ad after it run their course.
     */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(6000);
    }

    protected void grantCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Answers the activity's pending permission request as the system does, through its result,
     * after granting the permissions or not.
     */
    public static void answerPermissions(Activity activity, boolean granted) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }
}
