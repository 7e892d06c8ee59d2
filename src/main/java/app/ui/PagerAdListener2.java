/*
 * AdListener whose one override, onAdFailedToLoad, ignores the error. A failed load changes
 * nothing, and other ad events keep AdListener's default behavior.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.elreto.premium_white.PagerFavouriteActivity;

public class PagerAdListener2 extends AdListener {

    public PagerAdListener2(PagerFavouriteActivity favouriteActivity) {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
