/*
 * Click handler on a comment screen. It switches the like button to the like drawable, sends the
 * like through RegularBlogComment.triggerSendCommentLike, and shows a long Like Added toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularBlogComment;

public class LikeClickListener implements View.OnClickListener {
    public final CommentTouchListener touchListener;

    public LikeClickListener(CommentTouchListener commentTouchListener) {
        this.touchListener = commentTouchListener;
    }

    @Override
    public void onClick(View v) {
        // The icon changes before the send call, whatever that call's outcome.
        this.touchListener.comment.likeButton.setImageResource(R.drawable.like);
        RegularBlogComment.triggerSendCommentLike(this.touchListener.comment);
        AppUtils.showToast(this.touchListener.comment, "Like Added", Toast.LENGTH_LONG);
    }
}
