/*
 * Facebook ad listener made for PagerFavouriteActivity. Its load, error, click and impression
 * callbacks all return without acting, so ad events leave the screen as it is.
 */
package app.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.elreto.premium_white.PagerFavouriteActivity;

public class FacebookAdListener implements AdListener {

    public FacebookAdListener(PagerFavouriteActivity activity) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
