/*
 * Handles typing and submit on the RegularAllVideo search view. On submit it stores the query,
 * runs searchVideos and clears focus. Both callbacks hide the close button.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularAllVideo;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    private final RegularAllVideo video;

    public SearchQueryListener(RegularAllVideo video) {
        this.video = video;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        ImageView closeButton = video.searchView.findViewById(R.id.search_close_btn);
        // This runs on every text change, so the close button stays hidden while the user types.
        closeButton.setVisibility(View.GONE);
        // Returning false leaves the search view's default behaviour in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // The query is stored before searchVideos runs, so the screen keeps the last submitted
        // text.
        video.searchQuery = query;
        video.searchVideos(query);
        video.searchView.clearFocus();

        ImageView closeButton = video.searchView.findViewById(R.id.search_close_btn);
        // The close button is hidden again after submit.
        closeButton.setVisibility(View.GONE);

        return false;
    }
}
