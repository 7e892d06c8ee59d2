/*
 * Tracks which comment row a touch lands on in a RecyclerView. It copies that row's child views,
 * adapter position and text into public fields of the RegularBlogComment activity. It then
 * attaches click listeners for like, reply toggle, reply submit and viewing replies, each built
 * with this object, so they read the fields captured here. Touches are never intercepted, so
 * scrolling and child clicks go ahead as usual.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularBlogComment;

public class CommentTouchListener implements RecyclerView.OnItemTouchListener {

    public final RegularBlogComment comment;

    public CommentTouchListener(RegularBlogComment comment) {
        this.comment = comment;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
    {
        // No-op
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent)
    {
        // Runs on every touch before the children get it. A touch outside any row sets itemView to
        // null but leaves the other fields from the previous row.
        comment.itemView = recyclerView.findChildViewUnder(motionEvent.getX(),
                motionEvent.getY());
        if (comment.itemView != null) {
            comment.position = recyclerView.getChildAdapterPosition(comment.itemView);
            comment.likeButton = (ImageView) comment.itemView.findViewById(R.id.like);
            comment.sendButton = (ImageView) comment.itemView.findViewById(R.id.send);
            comment.replyButton = (TextView) comment.itemView.findViewById(R.id.reply);
            comment.replyInput = (EditText) comment.itemView.findViewById(R.id.addReply);
            comment.residText = (TextView) comment.itemView.findViewById(R.id.resid);
            // replyId and commentValue are taken from the row's visible text at touch time.
            comment.replyId = comment.residText.getText().toString();
            comment.viewReplies = (TextView) comment.itemView.findViewById(R.id.viewReply);
            comment.commentText = (TextView) comment.itemView.findViewById(R.id.comment);
            comment.commentValue = comment.commentText.getText().toString();

            ImageView image = (ImageView) comment.itemView.findViewById(R.id.imageView);
            TextView textview = (TextView) comment.itemView.findViewById(R.id.name);
            comment.likeCountText = (TextView) comment.itemView.findViewById(R.id.likeCount);
            // If the reply input or send button is showing and no credential is set, both are
            // hidden, the fab is shown and a sign-in toast appears.
            if (comment.replyInput.isShown() || comment.sendButton.isShown()) {
                if(comment.credential == null) {
                    comment.replyInput.setVisibility(View.GONE);
                    comment.sendButton.setVisibility(View.GONE);
                    comment.fab.setVisibility(View.VISIBLE);
                    Toast.makeText(comment,"Please Sign in to add reply ",Toast.LENGTH_LONG ).show();
                }
            }
            // Fresh listener objects are set on every touch, replacing the ones attached on
            // earlier touches of the same row.
            comment.likeButton.setOnClickListener(new LikeClickListener(this));
            comment.replyButton.setOnClickListener(new ToggleVisibilityClickListener(this));
            comment.sendButton.setOnClickListener(new ReplySubmitClickListener(this));
            comment.viewReplies.setOnClickListener(new BlogReplyClickListener(this));
        }
        // Returning false lets the event go on to the row's children.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent)
    {

    }
}
