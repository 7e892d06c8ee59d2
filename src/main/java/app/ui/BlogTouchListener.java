/*
 * Intercepts touches on the RecyclerView of blog cards so that RegularBlog always knows which card
 * the user touched. For each intercepted event it finds the child view under the finger. When that
 * child is a blog card, it copies the card's adapter position, its subviews and its post id into
 * shared fields on the RegularBlog activity. It then attaches new like, comment, send, share and
 * edit listeners, each built with this listener so they can reach those fields. It never claims
 * the gesture, so the list and the card still receive the touch.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularBlog;

public class BlogTouchListener implements RecyclerView.OnItemTouchListener {

    public final RegularBlog blog;

    public BlogTouchListener(RegularBlog blog) {
        this.blog = blog;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Every intercepted event overwrites currentView, so the other fields always describe the
        // most recently touched card.
        blog.currentView = rv.findChildViewUnder(e.getX(), e.getY());
        // Only a touched blog card binds its views and listeners
        if (blog.currentView != null && blog.currentView == blog.currentView.findViewById(R.id.cardView_blog)) {
            blog.likePosition = rv.getChildAdapterPosition(blog.currentView);
            blog.likeIcon = blog.currentView.findViewById(R.id.like);
            blog.shareIcon = blog.currentView.findViewById(R.id.imageshare);
            blog.commentIcon = blog.currentView.findViewById(R.id.comment);
            blog.commentInput = blog.currentView.findViewById(R.id.addComment);
            blog.sendIcon = blog.currentView.findViewById(R.id.send);
            blog.likesCountView = blog.currentView.findViewById(R.id.txtLike);
            blog.commentCountView = blog.currentView.findViewById(R.id.viewComment);
            blog.shareText = blog.currentView.findViewById(R.id.txtImage);
            blog.editIcon = blog.currentView.findViewById(R.id.edit);
            blog.postIdView = blog.currentView.findViewById(R.id.postId);
            blog.postId = blog.postIdView.getText().toString();
            blog.titleView = blog.currentView.findViewById(R.id.title);
            blog.titleView.getText().toString();
            blog.descView = blog.currentView.findViewById(R.id.desc);
            blog.descView.getText().toString();
            blog.shareText.getText().toString();
            // A signed-out user who has the comment box open has it hidden again, and the floating
            // button is shown in its place.
            if (blog.commentInput.isShown() || blog.sendIcon.isShown()) {
                if (blog.credential == null) {
                    blog.commentInput.setVisibility(View.GONE);
                    blog.sendIcon.setVisibility(View.GONE);
                    blog.fab.setVisibility(View.VISIBLE);
                    Toast.makeText(blog, "Please Sign in to add comment ", Toast.LENGTH_LONG).show();
                }
            }
            // Listeners are set again on every intercepted event for a card, replacing the earlier
            // ones, so each always acts on the card just touched.
            blog.likeIcon.setOnTouchListener(new TouchOpenListener(this));
            blog.commentIcon.setOnClickListener(new ToggleCommentBoxListener(this));
            blog.sendIcon.setOnClickListener(new PostCommentListener(this));
            blog.commentCountView.setOnClickListener(new OpenCommentClickListener2(this));
            blog.shareIcon.setOnClickListener(new ForwardClickListener(this));
            blog.editIcon.setOnClickListener(new NoOpClickListener(this));
        }
        // Returning false leaves the event with the RecyclerView and its children, so onTouchEvent
        // here is never called.
        return false;
    }
}
