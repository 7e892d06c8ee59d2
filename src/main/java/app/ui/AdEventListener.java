/*
 * Receives the ad SDK's error, load, click and impression callbacks and ignores them all. The
 * constructor discards its argument, so no state is kept.
 */
package app.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.elreto.premium_white.RegularBlogReply;

public class AdEventListener implements AdListener {
    public AdEventListener(RegularBlogReply blogReply) {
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
