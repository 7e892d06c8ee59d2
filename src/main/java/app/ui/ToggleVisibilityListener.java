/*
 * Shows or hides the reply input and the send icon of the host's comment screen on each click, and
 * hides the progress view when showing them.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;

public class ToggleVisibilityListener implements View.OnClickListener {

    public final CommentTouchListener2 host;

    public ToggleVisibilityListener(CommentTouchListener2 host) {
        this.host = host;
    }

    // toggles the visibility of the two bars
    @SuppressLint("RestrictedApi")
    @Override
    public void onClick(View v) {
        // isShown is also false when an ancestor is hidden; if either view is already showing, the
        // click hides both.
        if(!host.comment.replyInput.isShown() && !host.comment.sendIcon.isShown()){
            host.comment.replyInput.setVisibility(View.VISIBLE);
            host.comment.sendIcon.setVisibility(View.VISIBLE);
            host.comment.progressView.setVisibility(View.GONE);
        }
        else {
            host.comment.replyInput.setVisibility(View.GONE);
            host.comment.sendIcon.setVisibility(View.GONE);
        }
    }
}
