/*
 * Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads, play-services-ads 19.x),
 * which is not served here: the error AdListener.onAdFailedToLoad receives.
 */
package com.google.android.gms.ads;

/**
 * Why an ad request ended without an ad: a code (AdRequest.ERROR_CODE_*), a message and the
 * domain the code belongs to.
 */
public class LoadAdError {

    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
