/*
 * Volley success handler that turns a server comment count into the text of the blog card's
 * comment-count view. It writes into commentCountView on RegularBlog, so that field must already
 * point at the current card, which BlogTouchListener sets.
 */
package app.ui;

import android.view.View;

import com.android.volley.Response;
import com.elreto.premium_white.RegularBlog;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentCountResponseListener implements Response.Listener<String> {

    public final RegularBlog blog;

    @Override
    public void onResponse(String response) {
        try {
            // The count is read from data.applist[0].responsecount; any missing key or an empty
            // applist throws JSONException, which leaves the view unchanged.
            int x = Integer.parseInt(new JSONObject(response).getJSONObject("data").getJSONArray("applist").getJSONObject(0).getString("responsecount"));
            // A count of zero leaves the view as it was, visibility included.
            if (x == 0) {
                return;
            }
            if (x == 1) {
                blog.commentCountView.setText("View 1 Comment");
                blog.commentCountView.setVisibility(View.VISIBLE);
            } else {
                // For example, a count of 5 shows "View 5 Comments".
                blog.commentCountView.setText("View " + x + " Comments");
                blog.commentCountView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public CommentCountResponseListener(RegularBlog blog) {
        this.blog = blog;
    }
}
