/*
 * Receives Volley request errors for the video list screen. For a ServerError that carries a
 * response, it decodes the body with the charset from the response headers. The constructor takes
 * the activity but stores nothing.
 */
package app.ui;

import com.elreto.premium_white.RegularAllVideo;

import java.io.UnsupportedEncodingException;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

public class ErrorResponseListener2 implements Response.ErrorListener {

    public ErrorResponseListener2(RegularAllVideo video) {
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        NetworkResponse response = error.networkResponse;
        // Only errors of type ServerError with a non-null error.networkResponse are decoded; all others pass through
        // without effect.
        if (error instanceof ServerError && response != null) {
            try {
                // parseCharset reads the charset from Content-Type and falls back to "utf-8"; an
                // unknown charset name raises UnsupportedEncodingException, which is logged.
                String res = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
