package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the Yandex Mobile Ads SDK's slider view: a plain row of the native ad views added
 * to it.
 */
public class SliderAdView extends LinearLayout {

    public SliderAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
