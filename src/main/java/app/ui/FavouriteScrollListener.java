/*
 * Scroll listener for the favourites list whose onScrolled does nothing. The constructor keeps no
 * reference to the activity.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.ActivityFavourite;

public class FavouriteScrollListener extends RecyclerView.OnScrollListener {
    public FavouriteScrollListener(ActivityFavourite activityFavourite) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
