/*
 * Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads, play-services-ads 19.x),
 * which is not served here: the request AdView.loadAd takes, made with new AdRequest.Builder().build().
 */
package com.google.android.gms.ads;

/**
 * An ad request. There is no ad server here, so a request carries nothing; every request ends
 * with ERROR_CODE_NO_FILL.
 */
public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
