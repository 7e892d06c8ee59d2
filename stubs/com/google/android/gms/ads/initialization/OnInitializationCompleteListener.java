/*
 * Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener (Google
 * Mobile Ads, play-services-ads 19.x), which is not served here.
 */
package com.google.android.gms.ads.initialization;

/**
 * Called back by MobileAds.initialize(Context, OnInitializationCompleteListener) when it is done.
 */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus status);
}
