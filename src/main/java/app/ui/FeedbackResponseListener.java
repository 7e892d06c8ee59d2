/*
 * Receives the reply to a feedback request. A reply that is not valid JSON is swallowed without
 * any output, and the screen is left untouched.
 */
package app.ui;

import com.elreto.premium_white.RegularFeedback;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class FeedbackResponseListener implements Response.Listener<String> {
    public FeedbackResponseListener(RegularFeedback regularFeedback) {
    }

    @Override
    public void onResponse(String response) {
        JSONObject j = null;
        try {
            // the response is only parsed, its content is not used
            j = new JSONObject(response);
        } catch (JSONException e) {
        }
    }
}
