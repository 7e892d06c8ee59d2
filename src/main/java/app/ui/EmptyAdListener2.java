/*
 * Ad callback listener in which all four methods are empty, so ad errors, loads, clicks and logged
 * impressions are received and ignored. The RegularVideoReply argument is not kept.
 */
package app.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.elreto.premium_white.RegularVideoReply;

public class EmptyAdListener2 implements AdListener{
    public EmptyAdListener2(RegularVideoReply videoReply) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
