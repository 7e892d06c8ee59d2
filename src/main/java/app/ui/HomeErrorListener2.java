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
 * Logs request errors, and for ServerError errors that carry a network response, also logs the response
 * body.
 */
public class HomeErrorListener2 implements Response.ErrorListener {

        /**
         * The argument is ignored.
         */
        public HomeErrorListener2(RegularHome regularHome) {
    }

    @Override
        public void onErrorResponse(VolleyError error) {
        Log.e("VOLLEYERROR", error.toString());
        NetworkResponse networkResponse = error.networkResponse;
        // The body is decoded only when a network response is present.
        if (error instanceof ServerError && networkResponse != null) {
            try {
                String res = new String(networkResponse.data,
                        HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR", res);
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }
        }
