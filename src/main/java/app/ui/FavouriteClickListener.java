/*
 * Click handler that asks PagerFavouriteActivity to share the image currently shown; the clicked
 * view itself is ignored.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.PagerFavouriteActivity;

public class FavouriteClickListener implements View.OnClickListener {

    public final PagerFavouriteActivity activity;

    public FavouriteClickListener(PagerFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareCurrentImage();
    }
}
