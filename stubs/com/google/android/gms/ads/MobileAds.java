/*
 * Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK entry point,
 * play-services-ads 19.x), which is not served here. There is no ad server and nothing to set up;
 * initialize(Context, OnInitializationCompleteListener) calls its listener back on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    /**
     * The older form that takes the AdMob app id and has no callback.
     */
    public static void initialize(Context context, String applicationCode) {
        // This stub only logs, unlike the library, which starts the SDK with this app id.
        Log.i("Ads", "Initialized without an ad server (app id " + applicationCode + "); no ads will load.");
    }

    /**
     * Completes at once: the listener is called on the main thread with an empty status.
     */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        Log.i("Ads", "Initialized without an ad server; no ads will load.");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The status is an empty object here, unlike the library, whose status maps
                    // each adapter to its state.
                    listener.onInitializationComplete(new InitializationStatus() {
                    });
                }
            });
        }
    }
}
