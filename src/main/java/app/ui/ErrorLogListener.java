package app.ui;

import android.util.Log;

import com.elreto.premium_white.RegularPlayVideo;

import java.io.UnsupportedEncodingException;

import a.a.a.a.c_2;
import c.a.b.NetworkResponse;
import c.a.b.Response;
import c.a.b.ServerError;
import c.a.b.VolleyError;

/**
 * Logs a Volley error. The constructor argument is not kept.
 */
public class ErrorLogListener implements Response.ErrorListener {
    public ErrorLogListener(RegularPlayVideo playVideo) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        final String TAG = "VOLLEYERROR";

        Log.e(TAG, error.toString());
        final String TAG2 = "VOLLEYRESPOSNSEERROR";
        NetworkResponse networkResponse = error.a;
        // Only a ServerError that carries a network response has its body logged; other errors log
        // just their string form.
        if (error instanceof ServerError && networkResponse != null) {
            try {
                String responseBody = new String(networkResponse.a, c_2.a(networkResponse.b, "utf-8"));
                Log.i(TAG2, responseBody);
            } catch (UnsupportedEncodingException e) {
                // An unsupported charset is only printed; nothing is rethrown.
                e.printStackTrace();
            }
        }
    }
}
