/*
 * Shows or hides the blog comment box, and calls requireSignIn first on every click.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;

public class ToggleCommentBoxListener implements View.OnClickListener {

    public final BlogTouchListener blogTouchListener;

    public ToggleCommentBoxListener(BlogTouchListener blogTouchListener) {
        this.blogTouchListener = blogTouchListener;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onClick(View v) {
        blogTouchListener.blog.requireSignIn();
        // isShown is also false when an ancestor is hidden, so the box counts as closed unless it
        // is actually on screen.
        if (blogTouchListener.blog.commentInput.isShown() || blogTouchListener.blog.sendIcon.isShown()) {
            blogTouchListener.blog.commentInput.setVisibility(View.GONE);
            blogTouchListener.blog.sendIcon.setVisibility(View.GONE);
        } else {
            blogTouchListener.blog.commentInput.setVisibility(View.VISIBLE);
            blogTouchListener.blog.sendIcon.setVisibility(View.VISIBLE);
            // The fab is hidden only when the box opens; closing the box here leaves the fab
            // hidden.
            blogTouchListener.blog.fab.setVisibility(View.GONE);
        }
    }
}
