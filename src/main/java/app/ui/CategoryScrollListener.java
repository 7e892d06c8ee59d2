/*
 * Drives paging for a grid of category items. On each downward scroll it refreshes the visible,
 * total and first-visible counts stored on the category, and it requests the next page once the
 * last item is in view while more pages remain.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.RegularCategory;

public class CategoryScrollListener extends RecyclerView.OnScrollListener {
    public final RegularCategory category;

    public CategoryScrollListener(RegularCategory category) {
        this.category = category;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) //check for scroll down
        {
            category.visibleItemCount = category.gridLayoutManager.getChildCount();
            category.totalItemCount = category.gridLayoutManager.getItemCount();
            category.firstVisibleItem = category.gridLayoutManager.findFirstVisibleItemPosition();
            if (category.hasMorePages) {
                // Example: 6 visible children starting at position 14 of 20 items gives 20 >= 20,
                // so the next page loads.
                if ((category.visibleItemCount + category.firstVisibleItem) >= category.totalItemCount) {
                    RegularCategory.loadNextPage(category);
                }
            }
        }
    }
}
