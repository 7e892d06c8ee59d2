/*
 * When the comment field or send button is showing and no credential is present, the click hides
 * the comment layout, input and send button and asks the user to sign in.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.elreto.premium_white.RegularBlogComment;

public class CommentFieldToggleListener implements View.OnClickListener {
    private final RegularBlogComment comment;

    public CommentFieldToggleListener(RegularBlogComment comment) {
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // isShown is true only if the view and all its ancestors are visible. So nothing happens
        // while both controls are already hidden.
        if (comment.commentInput.isShown()
                || comment.sendButton.isShown()) {
            // With a non-null credential the click does nothing at all.
            if (comment.credential == null) {
                comment.commentLayout.setVisibility(View.GONE);
                comment.commentInput.setVisibility(View.GONE);
                comment.sendButton.setVisibility(View.GONE);

                Toast.makeText(comment, "Please Sign in to add comment ", Toast.LENGTH_LONG).show();
            }
        }
    }
}
