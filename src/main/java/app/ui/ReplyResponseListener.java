/*
 * Volley success handler that fills a RegularBlogReply screen with replies from a JSON response. A
 * missing or empty "data" object shows the empty view and hides the fab. Otherwise, each entry of
 * data's "applist" array becomes a CommentItem2 appended to the screen's replies list. When
 * parsing succeeds, a new CommentAdapter3 over that list is then set on the screen's RecyclerView.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.elreto.premium_white.RegularBlogReply;

import com.android.volley.Response;
import org.apache.commons.lang3.StringEscapeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReplyResponseListener implements Response.Listener<String> {
    public final RegularBlogReply replyActivity;

    public ReplyResponseListener(final RegularBlogReply replyActivity) {
        this.replyActivity = replyActivity;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onResponse(String response) {
        try {
            Log.i("Inside_try",response);
            JSONObject jsonObject = new JSONObject(response);

            // optJSONObject gives null for a missing or non-object "data"; that case and an empty
            // object are handled alike.
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject == null)
            {
                replyActivity.emptyView.setVisibility(View.VISIBLE);
                replyActivity.fab.setVisibility(View.GONE);
                RegularBlogReply.getRecyclerView(replyActivity).setAdapter(replyActivity.replyAdapter);
            }
            else if (dataObject.length() == 0)
            {
                replyActivity.emptyView.setVisibility(View.VISIBLE);
                replyActivity.fab.setVisibility(View.GONE);
                RegularBlogReply.getRecyclerView(replyActivity).setAdapter(replyActivity.replyAdapter);
            }

            else
            {
                replyActivity.emptyView.setVisibility(View.GONE);
                // A missing "applist" throws JSONException and leaves the adapter unchanged.
                JSONArray jsonArray = dataObject.getJSONArray("applist");
                // The replyActivity fields are overwritten for each entry and end with the last
                // entry's values; replyActivity.comment is attached to every item unchanged.
                for (int i = 0; i < jsonArray.length(); i++) {
                    /*Forming the JSON Object*/
                    JSONObject imageObject = jsonArray.getJSONObject(i);

                    /*Fetching the specific value by using the key value pairs*/
                    // PostId and RespId are read but not kept
                    imageObject.getString("PostId");
                    // Both keys must still be present: getString throws on a missing key, which
                    // aborts the loop and skips the adapter update.
                    imageObject.getString("RespId");
                    replyActivity.displayName = imageObject.getString("DisplayName");
                    replyActivity.replyMessage = imageObject.getString("replymessage");
                    // unescapeJava turns Java escape sequences in the message into characters; for
                    // example, a literal backslash followed by n becomes a newline.
                    String message = StringEscapeUtils.unescapeJava(replyActivity.replyMessage);
                    replyActivity.profileUrl = imageObject.getString("ProfileImage");
                    // Replies are only appended, so repeated responses add to the existing list.
                    replyActivity.replies.add(new CommentItem2(replyActivity.displayName, message, replyActivity.profileUrl, replyActivity.comment));
                }
            }
            // This runs after every branch, so in the empty cases the adapter set above is
            // replaced by this new one over the same list.
            replyActivity.replyAdapter = new CommentAdapter3(replyActivity.getApplicationContext(), replyActivity.replies);
            RegularBlogReply.getRecyclerView(replyActivity).setAdapter(replyActivity.replyAdapter);
        } catch (JSONException e) {
            // On a parse error, the list and screen keep whatever was set before the exception.
            e.printStackTrace();
        }
    }

}
