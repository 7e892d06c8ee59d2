/*
 * Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd (Google Mobile Ads native ad,
 * play-services-ads 19.x), which is not served here. There is no ad server, so no native ad is
 * ever made; the app uses the type and its loaded-listener interface.
 */
package com.google.android.gms.ads.formats;

/**
 * A loaded native ad.
 */
public abstract class UnifiedNativeAd {

    /**
     * Receives each native ad that loads.
     */
    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
