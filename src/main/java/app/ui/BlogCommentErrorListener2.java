/*
 * Volley error handler that only writes to the log. It logs every error's text, and for a server
 * error that carries a response it also decodes and logs the body. The RegularBlogComment passed
 * in is not kept, so nothing on screen changes.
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


public class BlogCommentErrorListener2 implements Response.ErrorListener {

    public BlogCommentErrorListener2(RegularBlogComment regularBlog) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        Log.e("VOLLEYERROR", volleyError.toString());
        NetworkResponse networkResponse = volleyError.networkResponse;
        if (volleyError instanceof ServerError && networkResponse != null) {
            try {
                // The charset comes from the response's Content-Type header, or UTF-8 when the
                // header names none.
                String res = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR", res);
            } catch(UnsupportedEncodingException e1){
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }

        }
    }
}
