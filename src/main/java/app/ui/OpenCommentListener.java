package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.PagerFavouriteActivity;
import com.elreto.premium_white.RegularBlogComment;

public class OpenCommentListener implements View.OnClickListener {
    public final PagerFavouriteActivity activity;

    public OpenCommentListener(PagerFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), RegularBlogComment.class);
        // The same post id goes under both "PostId" and "clicked_id". currentPage must be a
        // valid index into postIds.
        intent.putExtra("PostId", activity.postIds.get(activity.currentPage));
        intent.putExtra("clicked_id", activity.postIds.get(activity.currentPage));
        activity.startActivity(intent);
    }
}
