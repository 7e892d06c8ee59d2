/*
 * Opens RegularBlogComment for the blog screen's current post. The extra keys "clicked_id",
 * "back_intent" and "Position" must match the names the comment screen reads.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.RegularBlogComment;

public class OpenCommentClickListener2 implements View.OnClickListener {
    public final BlogTouchListener holder;

    public OpenCommentClickListener2(BlogTouchListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        Intent commentIntent = new Intent(holder.blog.getApplicationContext(), RegularBlogComment.class);
        commentIntent.putExtra("clicked_id", holder.blog.postId);
        commentIntent.putExtra("back_intent", holder.blog.backIntent);
        commentIntent.putExtra("Position", holder.blog.position);
        holder.blog.startActivity(commentIntent);
    }
}
