/*
 * Volley error handler that logs each error's string form, and for a server error with an attached
 * response also logs the response body as text.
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

public class HomeErrorListener implements Response.ErrorListener {

    /**
     * The RegularHome argument is accepted but not stored.
     */
    public HomeErrorListener(final RegularHome regularHome) {
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        Log.e("VOLLEYERROR", volleyError.toString());
        NetworkResponse networkResponse = volleyError.networkResponse;
        // The body is logged only for the ServerError subtype with a response attached. A decode
        // failure is printed, never rethrown.
        if (volleyError instanceof ServerError && networkResponse != null) {
            try {
                // The two-argument parseCharset falls back to UTF-8 when the headers name no
                // charset.
                Log.i("VOLLEYRESPOSNSEERROR", new String(networkResponse.data , HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
