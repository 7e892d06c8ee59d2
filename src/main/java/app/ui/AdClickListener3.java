/*
 * Click listener that, on each click, gives the held AdView a new AdListener that overrides none
 * of its callbacks.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class AdClickListener3 implements View.OnClickListener {

    public final AdView adView;

    public AdClickListener3(RecentItemsAdapter adapter,AdView ad){
        adView=ad;
    }
    @Override
    public void onClick(View v) {
        adView.setAdListener(new AdListener() {});
    }
}
