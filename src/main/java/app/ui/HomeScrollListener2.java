/*
 * Watches horizontal scrolling of RegularHome's most popular list and asks RegularHome for the
 * next page once the end of the list is on screen. The three counts are written into home's fields
 * before the check reads them.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.RegularHome;

public class HomeScrollListener2 extends RecyclerView.OnScrollListener {
    public final RegularHome home;

    public HomeScrollListener2(RegularHome home) {
        this.home = home;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only scrolling with a positive dx is handled; dy and scrolling back are ignored.
        if (dx > 0) {
            home.popularVisibleCount = (RegularHome.getMostPopularLayoutManager(home).getChildCount());
            home.popularTotalCount = (RegularHome.getMostPopularLayoutManager(home).getItemCount());
            home.popularFirstVisible = (RegularHome.getMostPopularLayoutManager(home).findFirstVisibleItemPosition());

            // The next page loads only when auto loading is on and popularVisibleCount plus
            // popularFirstVisible reaches popularTotalCount.
            if (RegularHome.isAutoLoadEnabled(home)) {
                // Example: 4 visible items starting at position 6 of 10 give 4+6=10, which meets
                // the total and loads the next page.
                if ((home.popularVisibleCount + home.popularFirstVisible) >= home.popularTotalCount) {
                    RegularHome.loadNextContinuePage(home);
                }
            }
        }
    }
}
