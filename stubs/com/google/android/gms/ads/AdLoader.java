/*
 * Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads native ad loader,
 * play-services-ads 19.x), which is not served here. There is no ad server: loadAd tells the
 * AdListener, on the main thread, that no ad loaded; the native-ad listener is never called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports "no fill" to the AdListener given to the builder, posted to the main thread.
     */
    public void loadAd(AdRequest adRequest) {
        final AdListener listener = adListener;
        final LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.",
                "com.google.android.gms.ads");
        Log.i("Ads", "Native ad failed to load : " + error.getCode());
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailedToLoad(error);
                }
            });
        }
    }

    public static class Builder {

        private AdListener adListener;

        /**
         * The context and ad unit id are ignored in this stub, unlike the library, which uses them
         * for every request.
         */
        public Builder(Context context, String adUnitId) {
        }

        /**
         * The listener is dropped in this stub, unlike the library, which calls it with each
         * native ad that loads.
         */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
