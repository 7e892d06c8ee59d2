/*
 * Each click builds a new LoadFavouritesTask, an inner task of PagerFavouriteActivity, and runs it
 * with no arguments, because an AsyncTask instance may execute only once.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.PagerFavouriteActivity;

public class FavouriteLoadClickListener implements View.OnClickListener {

    public final PagerFavouriteActivity activity;

    public FavouriteLoadClickListener(PagerFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new LoadFavouritesTask().execute(new Void[0]);
    }
}
