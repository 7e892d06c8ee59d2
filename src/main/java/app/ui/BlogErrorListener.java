package app.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.elreto.premium_white.RegularBlog;

import java.io.UnsupportedEncodingException;


/**
 * The constructor argument is not kept. Only ServerError errors that carry a response are decoded
 * here.
 */
public class BlogErrorListener implements Response.ErrorListener {
    public BlogErrorListener(RegularBlog content) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Other error types pass through without any action.
        NetworkResponse response = error.networkResponse;
        if (error instanceof ServerError && response != null) {
            try {
                String res = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }

}
