/*
 * Volley error handler that only logs. It logs every error, and for server errors that carry a
 * response it also logs the response body.
 */
package app.ui;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.elreto.premium_white.RegularBlogComment;

import java.io.UnsupportedEncodingException;


public class BlogCommentVolleyErrorListener implements Response.ErrorListener {


    public BlogCommentVolleyErrorListener(RegularBlogComment blogComment) {


    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("VOLLEYERROR",error.toString());
        NetworkResponse response = error.networkResponse;
        // Only a ServerError with a response has a body to decode. Other errors, such as timeouts,
        // may carry no networkResponse.
        if (error instanceof ServerError && response != null) {
            String res;
            try {
                // UTF-8 is used when the response headers name no charset.
                res = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR",res);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
