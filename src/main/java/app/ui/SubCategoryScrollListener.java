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
        // visibleItemCount + firstVisibleItem reaches totalItemCount. There is no search branch
        // here.
        if (dy > 0) {
            category.visibleItemCount = RegularSubCategory.getLayoutManager(category).getChildCount();
            category.totalItemCount = RegularSubCategory.getLayoutManager(category).getItemCount();
            category.firstVisibleItem = RegularSubCategory.getLayoutManager(category).findFirstVisibleItemPosition();
            if (RegularSubCategory.getCanLoadMore(category) && category.visibleItemCount + category.firstVisibleItem >= category.totalItemCount) {
                RegularSubCategory.loadNextPage(category);
            }
        }
    }
}
