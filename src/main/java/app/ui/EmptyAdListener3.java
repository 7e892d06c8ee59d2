/*
 * Implements the Audience Network AdListener with empty callbacks, so ad load results, errors,
 * clicks and impressions are all ignored.
 */
package app.ui;

import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.elreto.premium_white.RegularCategory;

public class EmptyAdListener3 implements AdListener {


    public EmptyAdListener3(RegularCategory category) {
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, AdError adError){

    }
    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad){

    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }
}
