/*
 * Error callback for the favourites pager's Volley requests. It only writes to the log and changes
 * no screen or request state.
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

/**
 * Logs every request error. ServerErrors that carry a response also log the response body.
 */
public class FavouriteVolleyErrorListener implements Response.ErrorListener {
    public FavouriteVolleyErrorListener(PagerFavouriteActivity pagerFavouriteActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("VOLLEYERROR", error.toString());
        NetworkResponse response = error.networkResponse;
        // networkResponse is null for errors raised before any reply, such as timeouts or no
        // connection. Only server errors that carry a reply reach the body decode.
        if (error instanceof ServerError && response != null) {
            try {
                // The charset comes from Content-Type and defaults to UTF-8 when none is named.
                String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR", json);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
