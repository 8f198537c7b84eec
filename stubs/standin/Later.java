package standin;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in helper: the ad SDK stand-ins report through it, later on the main looper and never
 * inside the call that asked, so a listener set just after that call still hears them.
 */
public class Later {

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
