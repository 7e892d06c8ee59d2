/*
 * Logs failed favourites requests: the error's text is always written to the error log. When the
 * failure is a ServerError with a response attached, the raw bytes are turned into text using the
 * header charset, with UTF-8 as the default, and written at info level.
 */
package app.ui;

import android.util.Log;

import com.elreto.premium_white.ActivityFavourite;

import java.io.UnsupportedEncodingException;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

public class FavouriteErrorListener2 implements Response.ErrorListener {

    public FavouriteErrorListener2(ActivityFavourite favourite) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        final String TAG = "VOLLEYERROR";

        Log.e(TAG, error.toString());
        final String TAG2 = "VOLLEYRESPOSNSEERROR";
        NetworkResponse networkResponse = error.networkResponse;
        if (error instanceof ServerError && networkResponse != null) {
            try {
                String responseBody = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                Log.i(TAG2, responseBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    }
}
