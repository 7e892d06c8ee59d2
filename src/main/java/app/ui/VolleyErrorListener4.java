/*
 * Volley error callback that logs each failed request. For a ServerError that carries a response,
 * it also decodes and logs the body. The PagerFavouriteActivity argument is not stored.
 */
package app.ui;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.elreto.premium_white.PagerFavouriteActivity;

import java.io.UnsupportedEncodingException;

public class VolleyErrorListener4 implements Response.ErrorListener {
    public VolleyErrorListener4(PagerFavouriteActivity activity) {
    }
   @Override
            public void onErrorResponse(VolleyError error) {
         Log.e("VOLLEYERROR",error.toString());
        NetworkResponse networkResponse = error.networkResponse;
        // Other errors, or a ServerError without a response, stop after the summary log line.
        if (error instanceof ServerError && networkResponse != null) {
            try {
                String res = new String(networkResponse.data,
                        HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR",res);

            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }


    }
}
