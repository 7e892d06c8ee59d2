/*
 * Error callback for the home screen's Volley requests. It logs and does nothing else, and it
 * keeps no reference to the activity.
 */
package app.ui;

import android.util.Log;

import com.elreto.premium_white.RegularHome;

import java.io.UnsupportedEncodingException;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Logs every request error. ServerError errors that carry a response also log the response body.
 */
public class HomeVolleyErrorListener implements Response.ErrorListener {
    public HomeVolleyErrorListener(RegularHome homeActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("VOLLEYERROR", error.toString());
        NetworkResponse response = error.networkResponse;
        // Errors without a networkResponse, such as connection failures, stop after the toString
        // log.
        if (error instanceof ServerError && response != null) {
            try {
                // Content-Type's charset is used when present. Otherwise the body is decoded as
                // UTF-8.
                String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR", json);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
