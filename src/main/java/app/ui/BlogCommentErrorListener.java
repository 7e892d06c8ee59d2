/*
 * Handles a failed blog comment request by logging it. The constructor keeps no reference, so no
 * screen state changes here.
 */
package app.ui;

import android.util.Log;

import com.elreto.premium_white.RegularBlogComment;

import java.io.UnsupportedEncodingException;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

public class BlogCommentErrorListener implements Response.ErrorListener {
    public BlogCommentErrorListener(RegularBlogComment regularBlogComment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("VOLLEYERROR", error.toString());
        NetworkResponse networkResponse = error.networkResponse;
        // Only a ServerError that carries a response has a body to decode. Any other error, or a
        // ServerError with no response, stops after the first log line.
        if (error instanceof ServerError && networkResponse != null) {
            try {
                // The charset comes from the Content-Type header and falls back to UTF-8 when none
                // is given. An unknown charset name throws and lands in the catch below.
                String res = new String(networkResponse.data,
                        HttpHeaderParser.parseCharset(networkResponse.headers,
                                "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR", res);
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }
}
