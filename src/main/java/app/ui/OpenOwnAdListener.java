/*
 * The intent is built on the application context but started through the activity, so the new
 * screen joins that activity's task. adTargetUrl is read when the click happens, not when the
 * listener is built.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.PagerFavouriteActivity;
import com.elreto.premium_white.RegularOwnAd;

/**
 * Opens RegularOwnAd, passing the activity's adTargetUrl under the "targeturl" extra key.
 */
public class OpenOwnAdListener implements View.OnClickListener {

    public final PagerFavouriteActivity activity;

    public OpenOwnAdListener(PagerFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), RegularOwnAd.class);
        intent.putExtra("targeturl", activity.adTargetUrl);
        activity.startActivity(intent);
    }
}
