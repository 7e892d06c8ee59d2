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

        // Only positive dy triggers a check; upward or zero-delta scrolls do nothing.
        if (dy > 0) {



            video.spanCount = video.layoutManager.getChildCount();
            video.scrollOffset = video.layoutManager.getItemCount();
            video.columnCount = video.layoutManager.findFirstVisibleItemPosition();

            // Loads when canLoadMore allows it and spanCount + columnCount reaches scrollOffset,
            // all three read just above.
            if (RegularAllVideo.canLoadMore(video)) {
                if ((video.spanCount + video.columnCount) >= video.scrollOffset) {
                    // A null query becomes "", so a missing or blank query pages the plain list,
                    // while other text continues that search.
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
