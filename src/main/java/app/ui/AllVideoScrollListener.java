/*
 * Drives paging for the RegularAllVideo list as the user scrolls down. Each downward scroll copies
 * the layout manager's child count, item count and first visible position into fields on the
 * activity. Once the end is reached, it asks the activity for the next plain page or for more
 * search results, depending on searchQuery.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.RegularAllVideo;

public class AllVideoScrollListener extends RecyclerView.OnScrollListener {
    public final RegularAllVideo video;

    public AllVideoScrollListener(RegularAllVideo video) {
        this.video = video;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Upward and purely horizontal scrolls (dy of zero or less) leave the counters and loading
        // untouched.
        if (dy > 0) {



            video.visibleItemCount = video.layoutManager.getChildCount();
            video.totalItemCount = video.layoutManager.getItemCount();
            video.firstVisibleItem = video.layoutManager.findFirstVisibleItemPosition();

            // Loads when canLoadMore allows it and visibleItemCount + firstVisibleItem reaches
            // totalItemCount, all three read just above.
            if (RegularAllVideo.canLoadMore(video)) {
                // Example: 5 visible rows starting at position 15 of 20 gives 20 >= 20, so a load
                // starts.
                if ((video.visibleItemCount + video.firstVisibleItem) >= video.totalItemCount) {
                    // A null query is stored back on the activity as empty, which sends it down
                    // the plain paging path below.
                    if (video.searchQuery == null) {
                        video.searchQuery = "";
                    }

                    if (video.searchQuery.trim().isEmpty()) {
                        RegularAllVideo.loadNextPage(video);
                    } else {
                        video.loadMoreSearchResults(video.searchQuery);
                    }

                }
            }
        }
    }
}
