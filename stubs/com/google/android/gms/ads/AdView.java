/*
 * Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads banner view, play-services-ads
 * 19.x), which is not served here. A real View, so layouts and list adapters can hold and add it.
 * There is no ad server: loadAd tells the listener, on the main thread, that no ad loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Banner ad container. It stays empty: every loadAd ends in AdListener.onAdFailedToLoad with
 * code 3 (no fill).
 */
public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the listener that later loads report to.
     */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports "no fill" to the listener set at the time of the call, posted to the main thread
     * as the library reports its results.
     */
    public void loadAd(AdRequest adRequest) {
        // No ad size or ad unit id is needed before loading in this stub, unlike the library,
        // which throws IllegalStateException when they are unset.
        final AdListener listener = adListener;
        final LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.",
                "com.google.android.gms.ads");
        Log.i("Ads", "Ad failed to load : " + error.getCode());
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailedToLoad(error);
                }
            });
        }
    }
}
