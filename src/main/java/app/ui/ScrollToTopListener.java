/*
 * On click, jumps the comment list straight back to its first item at the very top with no smooth
 * scroll; the cast requires the RecyclerView to use a LinearLayoutManager.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elreto.premium_white.RegularVideoComment;

public class ScrollToTopListener implements View.OnClickListener {

    public final RegularVideoComment comment;

    public ScrollToTopListener(RegularVideoComment comment) {
        this.comment = comment;

    }
    @Override
    public void onClick(View v) {
        ((LinearLayoutManager) RegularVideoComment.getRecyclerView(comment).getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }
}
