/*
 * Volley error handler for reply requests that only logs: it logs the error itself and, for server
 * errors, the response body as text.
 */
package app.ui;

import android.util.Log;

import com.elreto.premium_white.RegularBlogReply;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class ReplyErrorListener implements Response.ErrorListener {
    /**
     * The reply screen argument is not kept, so nothing on screen reacts to errors.
     */
    public ReplyErrorListener(final RegularBlogReply reply) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("VOLLEYERROR",error.toString());
        NetworkResponse networkResponse = error.networkResponse;
        // Only a ServerError that has a response carries a body to decode; timeouts and connection
        // errors stop after the first log.
        if (error instanceof ServerError && networkResponse != null) {
            try {
                // The charset comes from the response headers and falls back to UTF-8 when none is
                // named.
                String res = new String(networkResponse.data
                        , HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR",res);
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }
}
