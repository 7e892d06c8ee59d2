/*
 * Shows a freshly loaded native ad inside PagerFavouriteActivity's card. A non-null ad is first
 * handed to pickNativeAd, then a new ad view is inflated, bound through bindNativeAd and placed in
 * the card.
 */
package app.ui;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.elreto.premium_white.PagerFavouriteActivity;
import com.elreto.premium_white.R;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final PagerFavouriteActivity activity;

    public AdLoadedListener(PagerFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        if (unifiedNativeAd != null) {
            PagerFavouriteActivity.pickNativeAd(activity, unifiedNativeAd);
        }

        // Inflated with a null parent, so the root's XML layout params are ignored; addView gives
        // it the card's default params.
        UnifiedNativeAdView native_ad_view = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_ad_layout, null);

        PagerFavouriteActivity.bindNativeAd(activity, unifiedNativeAd, native_ad_view);
        // Clearing first leaves only the newest ad view in the card when ads load again.
        PagerFavouriteActivity.getCardView(activity).removeAllViews();
        PagerFavouriteActivity.getCardView(activity).addView(native_ad_view);
    }
}
