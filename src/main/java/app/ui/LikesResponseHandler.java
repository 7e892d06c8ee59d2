/*
 * Parses a JSON response string and takes the likes value from the first entry of data.applist. It
 * stores that value in the comment's likeCount field and also shows it on the comment's label.
 */
package app.ui;

import com.android.volley.Response;
import com.elreto.premium_white.RegularBlogComment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LikesResponseHandler implements Response.Listener
{
    public final RegularBlogComment comment;

    @Override
    public void onResponse(Object response)
    {
        // The cast sits outside the try, so the request must deliver a String body.
        String status = (String) response;

        try {
            JSONObject j = new JSONObject(status);
            JSONObject data = j.getJSONObject("data");
            JSONArray array = data.getJSONArray("applist");
            // Only the first element is read
            for (int i = 0; i < 1; i++) {
                // Get current json object
                JSONObject content = array.getJSONObject(i);
                // getString also returns a numeric likes value as its text.
                comment.likeCount  = content.getString("likes");

                comment.likeCountText.setText(comment.likeCount);


            }
        } catch (JSONException e1) {
            // A missing data, applist or likes key, or an empty applist, ends here and leaves the
            // label unchanged.
            e1.printStackTrace();
        }
    }

    public LikesResponseHandler(RegularBlogComment comment) {
        this.comment = comment;
    }
}
