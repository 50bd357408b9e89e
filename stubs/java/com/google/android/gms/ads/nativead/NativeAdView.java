// Stand-in for the Google Mobile Ads SDK (not served here): no network; a load hands a blank ad to
// its callback, and show reports shown, then dismissed.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view a native ad is laid out in. */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
