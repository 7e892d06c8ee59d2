/*
 * Ad listener whose callbacks all do nothing, so ad loads, clicks, errors and impressions go
 * unhandled, and errors are not logged.
 */
package app.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.elreto.premium_white.RegularVideoComment;

public class NoOpAdListener implements AdListener {
    /**
     * The comment screen argument is not kept.
     */
    public NoOpAdListener(final RegularVideoComment comment) {
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
