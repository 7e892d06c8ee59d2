/*
 * Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads, play-services-ads 19.x),
 * which is not served here. Only the callback the app overrides: onAdFailedToLoad(LoadAdError).
 */
package com.google.android.gms.ads;

/**
 * Receives the ad events of an AdView. Like the library's class it is abstract with no abstract
 * method, so callers write {@code new AdListener() {}} and override only what they need.
 */
public abstract class AdListener {

    /**
     * Called on the main thread when a request ends without an ad. The default ignores it, as the
     * library's does.
     */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
