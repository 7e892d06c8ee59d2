/*
 * Handles a failed feedback request. Nothing is logged, and no screen state changes, because the
 * constructor keeps no reference.
 */
package app.ui;

import com.elreto.premium_white.RegularFeedback;

import java.io.UnsupportedEncodingException;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

public class FeedbackErrorListener implements Response.ErrorListener {
    public FeedbackErrorListener(RegularFeedback regularFeedback) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        // Only a ServerError that carries a response is decoded. The decoded text stays in a
        // local, so the only visible effect is a stack trace when the charset name is unsupported.
        if (error instanceof ServerError && networkResponse != null) {
            try {
                String res = new String(networkResponse.data,
                        HttpHeaderParser.parseCharset(networkResponse.headers,
                                "utf-8"));
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }
}
