package app.ui;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.elreto.premium_white.RegularBlogComment;

import java.io.UnsupportedEncodingException;


/**
 * Error callback that only logs. The constructor argument is not kept.
 */
public class RegularBlogCommentErrorListener implements com.android.volley.Response.ErrorListener {

    public RegularBlogCommentErrorListener(RegularBlogComment regularBlogComment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("VOLLEYERROR", error.toString());
        NetworkResponse networkResponse = error.networkResponse;
        // Only a server error that carries a response has a body to log. Other errors log just
        // their text.
        if (error instanceof ServerError && networkResponse != null) {
            try {
                String res = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR", res);
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }
}
