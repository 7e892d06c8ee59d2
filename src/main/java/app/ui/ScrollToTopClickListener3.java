/*
 * Click handler that jumps the blog screen's list back to its first item.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elreto.premium_white.RegularBlog;

public class ScrollToTopClickListener3 implements View.OnClickListener {
    public final RegularBlog blog;

    public ScrollToTopClickListener3(final RegularBlog blog) {
        this.blog = blog;
    }

    /**
     * The layout manager must be a LinearLayoutManager or a subclass. Offset 0 puts the first
     * item's top at the list's top edge, with no smooth scrolling.
     */
    @Override
    public void onClick(View v) {
        ((LinearLayoutManager) RegularBlog.getRecyclerView(blog).getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }
}
