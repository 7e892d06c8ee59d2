/*
 * Facebook Audience Network ad listener whose error, loaded, clicked and impression callbacks all
 * do nothing. Attaching it leaves ad events unhandled.
 */
package app.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.elreto.premium_white.RegularSubCategory;

    public class EmptyAdListener implements AdListener {
        /**
         * The RegularSubCategory argument is accepted but not stored or used.
         */
        public EmptyAdListener(RegularSubCategory regularSubCategory) {
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Ad error callback
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Ad loaded callback
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Ad clicked callback
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
        }
    }
