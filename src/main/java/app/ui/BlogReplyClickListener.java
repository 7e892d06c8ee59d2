/*
 * Opens RegularBlogReply for the comment activity reached through host.comment. The post id,
 * comment text, reply id, position and back_intent value are passed as extras, read from the
 * activity's fields at click time, so any change to them before the click is picked up.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.RegularBlogReply;

public class BlogReplyClickListener implements View.OnClickListener {
    public final CommentTouchListener host;


    public BlogReplyClickListener(CommentTouchListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(host.comment.getApplicationContext(), RegularBlogReply.class);
        intent.putExtra("postid", host.comment.postId);
        intent.putExtra("comment", host.comment.commentValue);
        intent.putExtra("responseid", host.comment.replyId);
        intent.putExtra("Position", host.comment.commentPosition);
        intent.putExtra("back_intent", host.comment.backIntent);
        host.comment.startActivity(intent);
    }
}
