/*
 * Send-button handler for the blog comment box, reached through BlogTouchListener.blog. The
 * keyboard is hidden first on every click, and then the typed text is trimmed. Empty text sets an
 * error on the input, refocuses it and asks for the keyboard again. Any other text is sent, and
 * afterwards the input and send icon are cleared and hidden, the fab is shown and a toast confirms
 * the post.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.elreto.premium_white.RegularBlog;

public class PostCommentListener implements View.OnClickListener {
    public final BlogTouchListener listener;

    public PostCommentListener(BlogTouchListener listener) {
        this.listener = listener;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onClick(View v) {
        InputMethodManager inputManager = (InputMethodManager) listener.blog.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = listener.blog.commentInput;
        IBinder binder = focusedView.getWindowToken();
        inputManager.hideSoftInputFromWindow(binder, 0);
        // Because of the trim, a comment of only spaces, for example "   ", counts as empty and is
        // not sent.
        String comment = listener.blog.commentInput.getText().toString().trim();

        if (comment.isEmpty()) {
            listener.blog.commentInput.setError("Add Comment to Post");
            listener.blog.commentInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) listener.blog.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT only requests the keyboard, so the system may decline to show it.
            imm.showSoftInput(listener.blog.commentInput, InputMethodManager.SHOW_IMPLICIT);
            
        } else {
            // Comment Mechanism
            RegularBlog.triggerSendComment(listener.blog);
            listener.blog.commentInput.setText("");
            listener.blog.commentInput.setVisibility(View.GONE);
            listener.blog.sendIcon.setVisibility(View.GONE);
            listener.blog.fab.setVisibility(View.VISIBLE);
            Toast.makeText(listener.blog, "Comment Posted", Toast.LENGTH_LONG).show();
        }
    }
}
