/*
 * Reacts to horizontal scrolling of RegularHome's recent list. With auto-load on, it requests the
 * next page once the end is in view. Otherwise it wraps the first visible position around within
 * pagedItems.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.RegularHome;

public class HomeScrollListener extends RecyclerView.OnScrollListener {
    public final RegularHome home;

    public HomeScrollListener(RegularHome home) {
        this.home = home;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only rightward motion, dx > 0, is handled; leftward and purely vertical scrolls do
        // nothing.
        if (dx > 0) {
            home.visibleItemCount = RegularHome.getRecentLayoutManager(home).getChildCount();
            home.totalItemCount = RegularHome.getRecentLayoutManager(home).getItemCount();
            home.pastVisibleItems = RegularHome.getRecentLayoutManager(home).findFirstVisibleItemPosition();
            if (RegularHome.isAutoLoadEnabled(home)) {
                // For example, 3 visible items from index 7 of 10 gives 10 >= 10 and loads the
                // next page. The check holds, and so fires, on each further rightward event while
                // the end stays in view.
                if ((home.visibleItemCount + home.pastVisibleItems) >= home.totalItemCount) {
                    RegularHome.loadNextRecentPage(home);
                }
            } else {
                int position = RegularHome.getRecentLayoutManager(home).findFirstVisibleItemPosition();
                // pagedItems must be non-empty, or the modulo throws ArithmeticException. For
                // example, with 5 items, position 6 gives 6 % 5 == 1 and calls scrollToPosition(1).
                if (position != 1 && position % home.pagedItems.size() == 1) {
                    RegularHome.getRecentLayoutManager(home).scrollToPosition(1);
                } else if (position == 0) {
                    RegularHome.getRecentLayoutManager(home).scrollToPositionWithOffset(home.pagedItems.size(), -1 * recyclerView.computeHorizontalScrollOffset());
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }
}
