/*
 * Click handler that, on each click, gives the held ad view a new listener whose callbacks all
 * keep their default behaviour.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class AdClickListener2 implements View.OnClickListener {

    public final AdView adView;

    public AdClickListener2(BlogAdapter blogAdapter, AdView adView) {

        this.adView=adView;

    }

    @Override
    public void onClick(View v) {

        adView.setAdListener(new AdListener() {});

    }
}
