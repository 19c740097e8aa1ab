package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import unnamed.NativeAdUnit;
import unnamed.TemplateStyle;

/** Stand-in for the native ad template view: shows a plain "Ad" placeholder; ads are not rebuilt. */
public class TemplateView extends TextView {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyle styles) {
    }

    /**
     * Ignores the ad and sets "Ad"; the real template fills its views from the ad.
     */
    public void setNativeAd(NativeAdUnit ad) {
        setText("Ad");
    }
}
