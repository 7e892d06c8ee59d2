/*
 * Shows how many replies a blog comment has. It reads replycount from the first entry of
 * data.applist and writes the count into the activity's viewReplies label.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.elreto.premium_white.RegularBlogComment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class BlogCommentResponseListener implements Response.Listener<String> {
    private final RegularBlogComment comment;

    public BlogCommentResponseListener(RegularBlogComment blogComment) {
        comment = blogComment;
    }

    @Override
    public void onResponse(String response) {
        JSONObject j = null;
        try {
            j = new JSONObject(response);
            Log.i("JSON_RESPONSE",response);
            JSONObject jsonObject1 = j.getJSONObject("data");
            JSONArray array = jsonObject1.getJSONArray("applist");
            // Only the first entry is read. An empty applist makes getJSONObject throw, which the
            // catch below handles.
            JSONObject object = array.getJSONObject(0);
            String reply = object.getString("replycount");
            // parseInt throws NumberFormatException when replycount is not numeric. That is not a
            // JSONException, so the catch below does not handle it.
            int num = Integer.parseInt(reply);
            if (num == 0) {
                // no replies: the label stays as it is
            } else if (num == 1) {
                // With num 1 the label reads "View 1 Reply". The extra unary plus leaves the
                // number unchanged.
                comment.viewReplies.setText("View " + +num + " Reply");
                comment.viewReplies.setVisibility(View.VISIBLE);
            } else {
                // With num 5 the label reads "View All 5 Replies".
                comment.viewReplies.setText("View All " + +num + " Replies");
                comment.viewReplies.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
