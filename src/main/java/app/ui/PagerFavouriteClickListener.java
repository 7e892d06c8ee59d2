/*
 * A click listener that hands every click to PagerFavouriteActivity.checkStoragePermission,
 * whatever view was clicked.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.PagerFavouriteActivity;

public class PagerFavouriteClickListener implements View.OnClickListener {
    public final PagerFavouriteActivity activity;

    public PagerFavouriteClickListener(PagerFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkStoragePermission();
    }
}
