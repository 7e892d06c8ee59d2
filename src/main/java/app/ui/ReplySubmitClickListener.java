/*
 * Submits a reply from the RegularBlogComment screen reached through host.comment. The keyboard is
 * hidden first. An empty reply then gets an error, focus and the keyboard back, while a non-empty
 * one is sent through triggerSendReply and the reply controls are reset.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.elreto.premium_white.RegularBlogComment;

public class ReplySubmitClickListener implements View.OnClickListener {

    public final CommentTouchListener host;


    public ReplySubmitClickListener(CommentTouchListener host) {
        this.host = host;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onClick(View v) {

        InputMethodManager imm = (InputMethodManager) host.comment.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(host.comment.replyInput.getWindowToken(), 0);

        // Whitespace-only input, such as three spaces, counts as empty after trim.
        if (host.comment.replyInput.getText().toString().trim().isEmpty()) {

            host.comment.replyInput.setError("Add Reply to Post");
            host.comment.replyInput.requestFocus();
            InputMethodManager imm2 = (InputMethodManager) host.comment.getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            imm2.showSoftInput(host.comment.replyInput, InputMethodManager.SHOW_IMPLICIT);

        } else {
            // Sending happens before the input is cleared, so anything read from replyInput during
            // the call still sees the typed text.
            RegularBlogComment.triggerSendReply(host.comment);
            host.comment.replyInput.setText("");
            // The input and send button are hidden and the fab is shown again, returning the
            // screen to its state before a reply is started.
            host.comment.replyInput.setVisibility(View.GONE);
            host.comment.sendButton.setVisibility(View.GONE);
            host.comment.fab.setVisibility(View.VISIBLE);

            Toast.makeText(host.comment, "Reply Added", Toast.LENGTH_LONG).show();
        }
    }
}
