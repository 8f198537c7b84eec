package standin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in: the plain box that the ad SDK stand-ins in stubs/ show where a real SDK would draw a
 * banner or native ad. It stays empty until its ad has loaded.
 */
public class AdBox extends TextView {

    public AdBox(Context context) {
        super(context);
    }

    /**
     * Fills the box with its ad: a solid box with the word "Ad".
     */
    public void showAd() {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
        setMinHeight(120);
    }
}
