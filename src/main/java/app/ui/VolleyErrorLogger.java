/*
 * Volley error listener that writes request failures to the log under fixed tags; nothing is shown
 * to the user and nothing is retried.
 */
package app.ui;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;


public class VolleyErrorLogger implements Response.ErrorListener {

    public VolleyErrorLogger(BlogAdapter blogAdapter){
    }

    /**
     * Every error is logged through toString. Only ServerError errors that carry a response also get
     * their body decoded and logged.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("VOLLEYERROR", volleyError.toString());

        NetworkResponse errorResponse = volleyError.networkResponse;
        if (volleyError instanceof ServerError) {
            // Without a response there is no body to decode.
            if (errorResponse == null)
                return;
            try {
                // The charset is read from the Content-Type header, with UTF-8 used when none is
                // named.
                String jsonString = new String(errorResponse.data, HttpHeaderParser.parseCharset(errorResponse.headers, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR", jsonString);
            } catch (UnsupportedEncodingException e) {
                // An unknown charset name prints the stack trace, and the body is not logged.
                e.printStackTrace();
            }
        }
    }
}
