/*
 * Error handler for Volley blog requests. Only a ServerError that carries a network response is
 * processed: its body bytes are decoded with the charset from the response headers, or utf-8 when
 * the headers name none. Any other error passes through without action.
 */
package app.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.elreto.premium_white.RegularBlog;

import java.io.UnsupportedEncodingException;

public class BlogResponseErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if ((error instanceof ServerError) && response != null) {
            try {
                new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public BlogResponseErrorListener(RegularBlog blog) {
    }
}
