package app.ui;

import android.util.Log;

import com.elreto.premium_white.RegularSubCategory;

import java.io.UnsupportedEncodingException;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Logs every request error. When the error is a ServerError and carries a response, the raw body is
 * also decoded to a string and logged.
 */
public class VolleyErrorListener2 implements Response.ErrorListener
{
    @Override
    public void onErrorResponse(VolleyError error)
    {
        Log.e("VOLLEYERROR", error.toString());
        NetworkResponse response = error.networkResponse;
        if (error instanceof ServerError && response != null) {
            try {
                String res = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers, "utf-8"));

                Log.i("VOLLEYRESPOSNSEERROR", res);
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }

    public VolleyErrorListener2(RegularSubCategory category) {
    }
}
