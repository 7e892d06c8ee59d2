package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.RegularSubCategory;

public class SubCategoryScrollListener extends RecyclerView.OnScrollListener {
    public final RegularSubCategory category;

    public SubCategoryScrollListener(RegularSubCategory category) {
        this.category = category;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls are checked. The next page loads when getCanLoadMore allows and
        // itemPosition + columnCount reaches lastVisibleItem. There is no search branch here.
        if (dy > 0) {
            category.itemPosition = RegularSubCategory.getLayoutManager(category).getChildCount();
            category.lastVisibleItem = RegularSubCategory.getLayoutManager(category).getItemCount();
            category.columnCount = RegularSubCategory.getLayoutManager(category).findFirstVisibleItemPosition();
            if (RegularSubCategory.getCanLoadMore(category) && category.itemPosition + category.columnCount >= category.lastVisibleItem) {
                RegularSubCategory.loadNextPage(category);
            }
        }
    }
}
