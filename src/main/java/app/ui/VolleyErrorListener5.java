/*
 * Error listener for category requests that keeps no reference to the RegularCategory passed in;
 * errors other than ServerError, or without a network response, are ignored.
 */
package app.ui;

import com.elreto.premium_white.RegularCategory;

import java.io.UnsupportedEncodingException;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

public class VolleyErrorListener5 implements Response.ErrorListener {

    public VolleyErrorListener5(RegularCategory category) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        NetworkResponse response = error.networkResponse;
        // Decodes the body only for a ServerError error that carries a response. The decoded text is
        // discarded.
        if (error instanceof ServerError && response != null) {
            try {
                // The "utf-8" argument is the charset used when the Content-Type header names
                // none.
                new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));

            } catch (UnsupportedEncodingException uee) {
                uee.printStackTrace();
            }
        }
    }

}
