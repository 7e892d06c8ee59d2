/*
 * Click handler that, on every click, gives the stored ad view a new listener which overrides none
 * of the listener callbacks.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class AdViewClickListener2 implements View.OnClickListener{

    public final AdView adView;

    public AdViewClickListener2(RecentAdapter recentAdapter, AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        adView.setAdListener(new AdListener() {});

    }
}
