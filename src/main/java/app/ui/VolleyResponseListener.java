/*
 * Serves as the error callback for Volley requests from RegularBlog. For a ServerError that
 * carries a network response, it decodes the response body as a string using the charset from the
 * response headers, falling back to utf-8. Other errors pass without action, and the host is not
 * kept.
 */
package app.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.elreto.premium_white.RegularBlog;

import java.io.UnsupportedEncodingException;


public class VolleyResponseListener implements Response.ErrorListener {
    public VolleyResponseListener(RegularBlog host) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        NetworkResponse networkResponse = volleyError.networkResponse;
        if (volleyError instanceof ServerError && networkResponse != null) {
            try {
                String res = new String(networkResponse.data,
                        HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));

            } catch (UnsupportedEncodingException uee) {
                // An unsupported charset name ends up here, and the only action is printing the
                // stack trace.
                uee.printStackTrace();
            }
        }
    }
}
