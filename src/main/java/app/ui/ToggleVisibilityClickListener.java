/*
 * Click handler on a comment screen that asks for sign-in and then toggles the reply input and
 * send button together.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;

public class ToggleVisibilityClickListener implements View.OnClickListener {
    public final CommentTouchListener touchListener;

    public ToggleVisibilityClickListener(CommentTouchListener commentTouchListener) {
        this.touchListener = commentTouchListener;
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onClick(View v) {
        this.touchListener.comment.requireSignIn();
        // If either view is showing, both are hidden. isShown is also false when an ancestor view
        // is hidden.
        if (this.touchListener.comment.replyInput.isShown() || this.touchListener.comment.sendButton.isShown()) {
            this.touchListener.comment.replyInput.setVisibility(View.GONE);
            this.touchListener.comment.sendButton.setVisibility(View.GONE);
            return;
        }
        this.touchListener.comment.replyInput.setVisibility(View.VISIBLE);
        this.touchListener.comment.sendButton.setVisibility(View.VISIBLE);
        // The fab is hidden when the reply row opens, but it is not shown again when the row
        // closes.
        this.touchListener.comment.fab.setVisibility(View.GONE);
    }
}
