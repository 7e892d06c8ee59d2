/*
 * Ad SDK callback listener for PagerActivity whose four callbacks are all empty, so load errors,
 * successful loads, clicks and logged impressions have no effect here.
 */
package app.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.elreto.premium_white.PagerActivity;

public class PagerAdListener implements AdListener {
    public PagerAdListener(PagerActivity activity) {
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
