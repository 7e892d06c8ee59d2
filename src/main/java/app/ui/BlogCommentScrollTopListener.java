/*
 * Click handler that scrolls the RegularBlogComment's list, fetched through the static
 * getRecyclerView accessor, back to its first item at zero offset.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elreto.premium_white.RegularBlogComment;

public class BlogCommentScrollTopListener implements View.OnClickListener {


    public final RegularBlogComment comment;

    public BlogCommentScrollTopListener(RegularBlogComment comment) {
        this.comment = comment;
    }

    /**
     * The cast assumes a LinearLayoutManager and throws ClassCastException for any other kind.
     */
    @Override
    public void onClick(View view) {
        ((LinearLayoutManager) RegularBlogComment.getRecyclerView(this.comment).getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }
}
