/*
 * Opens RegularBlogComment for the post at currentIndex in likePostIds, passing the same id under
 * both "PostId" and "clicked_id".
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.PagerActivity;
import com.elreto.premium_white.RegularBlogComment;

public class OpenCommentClickListener implements View.OnClickListener {
    public final PagerActivity activity;

    public OpenCommentClickListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), RegularBlogComment.class);
        // currentIndex has to be within likePostIds when the click happens.
        intent.putExtra("PostId", activity.likePostIds.get(activity.currentIndex));
        intent.putExtra("clicked_id", activity.likePostIds.get(activity.currentIndex));
        activity.startActivity(intent);
    }
}
