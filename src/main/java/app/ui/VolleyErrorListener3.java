package app.ui;

import android.util.Log;

import com.elreto.premium_white.RegularPlayVideo;

import java.io.UnsupportedEncodingException;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

public class VolleyErrorListener3  implements Response.ErrorListener{
    public VolleyErrorListener3(RegularPlayVideo regularPlayVideo)
    {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("VOLLEYERROR", error.toString());
        NetworkResponse networkResponse = error.networkResponse;
        // Only errors of type ServerError that carry a response get their payload decoded and logged; every
        // other error logs just its string form.
        if (error instanceof ServerError && networkResponse != null) {
            try {
                String res = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR", res);
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }
}
