/*
 * Response listener for the favourites pager's first load. It keeps asking for pages until the
 * tapped favourite is in the list or a page comes back short.
 */
package app.ui;

import com.elreto.premium_white.PagerFavouriteActivity;

import com.android.volley.Response;

/**
 * The favourites pager's first load: MemeListListener fills the pager and opens it at the favourite
 * tapped in the grid (position). While that favourite is not in yet and the page was full, the
 * next page is asked for the same way, as the grid itself holds every page.
 */
public class FavouriteFirstPageListener implements Response.Listener<String> {

    public final PagerFavouriteActivity activity;

    public FavouriteFirstPageListener(PagerFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        new MemeListListener(activity).onResponse(response);
        // Example: position 20 with pageNumber 1 and 15 URLs loads again. With pageNumber 2 and 24
        // URLs, 24 is not 30, so the last page was short and loading stops.
        if (activity.position >= activity.imageUrls.size() && activity.imageUrls.size() == activity.pageNumber * 15) {
            PagerFavouriteActivity.loadFirstPage(activity);
        }
    }
}
