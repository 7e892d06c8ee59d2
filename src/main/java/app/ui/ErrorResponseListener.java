/*
 * Volley error handler that logs every error's text under VOLLEYERROR. For server errors it also
 * decodes and logs the response body. The PagerActivity argument is not stored, so the handler
 * changes no activity state.
 */
package app.ui;

import android.util.Log;


import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import com.elreto.premium_white.PagerActivity;

import java.io.UnsupportedEncodingException;

public class ErrorResponseListener implements Response.ErrorListener {
    public ErrorResponseListener(PagerActivity pagerActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("VOLLEYERROR", volleyError.toString());
        NetworkResponse networkResponse = volleyError.networkResponse;
        // The body is logged only for ServerErrors that carry a network response. All other
        // errors log just their toString.
        if ((volleyError instanceof ServerError) && networkResponse != null) {
            try {
                // parseCharset uses the Content-Type charset, or utf-8 when none is named. An
                // unsupported charset lands in the catch, and then no body is logged.
                Log.i("VOLLEYRESPOSNSEERROR", new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
