/*
 * Posts a comment from a RegularBlogComment screen. It first hides the keyboard, then either flags
 * an empty input or sends the comment and hides the comment controls.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.elreto.premium_white.RegularBlogComment;

public class CommentPostClickListener implements View.OnClickListener {
    private final RegularBlogComment comment;

    public CommentPostClickListener(RegularBlogComment comment) {
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager mgr;
        mgr = (InputMethodManager) comment.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the text is checked, so this happens in both branches.
        mgr.hideSoftInputFromWindow(comment.commentInput.getWindowToken(), 0);

        // The text is trimmed first, so input made only of spaces, such as "   ", counts as empty
        // and is rejected.
        if (TextUtils.isEmpty(comment.commentInput.getText().toString().trim())) {
            comment.commentInput.setError("Add Comment to Post");
            comment.commentInput.requestFocus();
            // Focus is requested first because showSoftInput works on the focused input. This
            // brings the keyboard back for the user to type.
            mgr = (InputMethodManager) comment.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(comment.commentInput, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // The input is cleared only after triggerSendComment has been called with the screen.
            RegularBlogComment.triggerSendComment(comment);
            comment.commentInput.setText("");

            comment.commentLayout.setVisibility(View.GONE);
            comment.commentInput.setVisibility(View.GONE);
            comment.sendButton.setVisibility(View.GONE);

            Toast.makeText(comment, "Comment Posted", Toast.LENGTH_LONG).show();
        }
    }
}
