/*
 * Volley error listener that logs every error. For a server error that carries a response, it also
 * logs the response body.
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


public class PagerErrorListener3 implements Response.ErrorListener {
    public PagerErrorListener3(PagerActivity pagerActivity) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("VOLLEYERROR", error.toString());
        NetworkResponse response = error.networkResponse;
        if (error instanceof ServerError && response != null) {
            try {
                // The body is decoded with the charset named in the response headers, or UTF-8
                // when they name none; an unsupported charset prints a stack trace instead.
                String res = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR",res);
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }
}
