/*
 * Volley error handler for FilterActivity's requests that only writes to the log. Every error's
 * description is logged, and for a server error the response body is decoded and logged too.
 * Nothing in the activity changes, so the screen keeps what it showed before the failure.
 */
package app.ui;

import android.util.Log;

import com.elreto.premium_white.FilterActivity;

import java.io.UnsupportedEncodingException;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

public class FilterErrorListener2 implements Response.ErrorListener {


    public FilterErrorListener2(FilterActivity filterActivity) {

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("VOLLEYERROR", volleyError.toString());
        NetworkResponse networkResponse = volleyError.networkResponse;
        // The response body is logged only for a ServerError that carries a network response.
        // Every other error logs just its description.
        if(volleyError instanceof ServerError && networkResponse != null) {
            try {
                // Decoding uses the charset named in the response headers, or UTF-8 when they name
                // none.
                String res = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR", res);
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

        }
    }
}
