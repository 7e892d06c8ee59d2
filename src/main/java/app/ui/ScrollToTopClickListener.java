/*
 * Click handler that jumps RegularSubCategory's RecyclerView straight to its first item,
 * top-aligned with zero offset. The cast expects a LinearLayoutManager.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elreto.premium_white.RegularSubCategory;

public class ScrollToTopClickListener implements View.OnClickListener {
    public final RegularSubCategory activity;

    public ScrollToTopClickListener(RegularSubCategory regularSubCategory) {
        this.activity = regularSubCategory;
    }

    @Override
    public void onClick(View v) {
        ((LinearLayoutManager) RegularSubCategory.getRecyclerView(this.activity).getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }
}
