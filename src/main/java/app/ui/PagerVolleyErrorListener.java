/*
 * Logs failed pager requests. The PagerActivity argument is not kept, so handling an error changes
 * no views.
 */
package app.ui;

import android.util.Log;

import com.elreto.premium_white.PagerActivity;

import java.io.UnsupportedEncodingException;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

public class PagerVolleyErrorListener implements Response.ErrorListener {

    public PagerVolleyErrorListener(PagerActivity pagerActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error's own description is logged for every failure, whether or not a response came
        // back.
        Log.e("VOLLEYERROR", error.toString());
        NetworkResponse networkResponse = error.networkResponse;
        // Only a ServerError with a response is decoded. Its body is logged so the server's
        // message can be read.
        if (error instanceof ServerError && networkResponse != null) {
            try {
                // parseCharset reads the charset from the Content-Type header, or falls back to
                // UTF-8. An unknown name throws into the catch below.
                String res = new String(networkResponse.data,
                        HttpHeaderParser.parseCharset(networkResponse.headers,
                                "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR",res);
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }
}
