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
        this.touchListener.activity.requireSignIn();
        // If either part is showing, both are hidden. The fab is not made visible again here.
        if (this.touchListener.activity.replyInput.isShown() || this.touchListener.activity.replyPanel.isShown()) {
            this.touchListener.activity.replyInput.setVisibility(8);
            this.touchListener.activity.replyPanel.setVisibility(8);
            return;
        }
        this.touchListener.activity.replyInput.setVisibility(0);
        this.touchListener.activity.replyPanel.setVisibility(0);
        this.touchListener.activity.fab.setVisibility(8);
    }
}
