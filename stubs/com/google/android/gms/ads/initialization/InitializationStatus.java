/*
 * Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads,
 * play-services-ads 19.x), which is not served here. The app only passes it along; it reads
 * nothing from it, and with no ad server there are no adapters to report on.
 */
package com.google.android.gms.ads.initialization;

/**
 * The status MobileAds.initialize hands to its OnInitializationCompleteListener.
 */
public interface InitializationStatus {
}
