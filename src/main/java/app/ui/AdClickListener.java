/*
 * Handles a click by giving the stored AdView a new AdListener that overrides no callbacks,
 * replacing whatever listener it had before.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class AdClickListener implements View.OnClickListener
{
    public final AdView adView;

    @Override
    public void onClick(View v)
    {
        adView.setAdListener(new AdListener() {});
    }

    /**
     * Only the AdView is kept; the adapter argument is not stored.
     */
    public AdClickListener(ContinueCardAdapter adapter, AdView adView) {
        this.adView = adView;
    }
}
