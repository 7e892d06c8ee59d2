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
        // requireSignIn returns nothing, so the toggle below runs whatever its outcome.
        this.touchListener.comment.requireSignIn();
        // If either part is showing, both are hidden. The fab is not made visible again here.
        if (this.touchListener.comment.replyInput.isShown() || this.touchListener.comment.sendButton.isShown()) {
            this.touchListener.comment.replyInput.setVisibility(8);
            this.touchListener.comment.sendButton.setVisibility(8);
            return;
        }
        this.touchListener.comment.replyInput.setVisibility(0);
        this.touchListener.comment.sendButton.setVisibility(0);
        this.touchListener.comment.fab.setVisibility(8);
    }
}
