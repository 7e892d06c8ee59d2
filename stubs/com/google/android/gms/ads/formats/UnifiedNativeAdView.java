/*
 * Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAdView (Google Mobile Ads native ad
 * container, play-services-ads 19.x), which is not served here. A real View, so layouts
 * (native_ad_layout) can inflate it and code can cast, hold and add it.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container for a native ad's views.
 */
public class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private UnifiedNativeAd nativeAd;

    /**
     * Registers the ad whose assets this view shows.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // Only stored in this stub, unlike the library, which also registers the ad's asset views
        // for impressions and clicks.
        this.nativeAd = nativeAd;
    }
}
