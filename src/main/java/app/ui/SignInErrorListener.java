/*
 * Volley error handler for sign-in that only writes to the log. It logs every error's text, and
 * for a server error with a response it also decodes and logs the body. The RegularSignIn passed
 * in is not kept, so the screen is left unchanged.
 */
package app.ui;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.elreto.premium_white.RegularSignIn;

import java.io.UnsupportedEncodingException;


public class SignInErrorListener implements Response.ErrorListener {

    public SignInErrorListener(RegularSignIn regularSignIn) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("VOLLEYERROR", volleyError.toString());
        NetworkResponse networkResponse = volleyError.networkResponse;
        if (volleyError instanceof ServerError && networkResponse != null) {
            try {
                // The body is decoded with the charset named in Content-Type, and UTF-8 is used
                // when none is named.
                String res = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR", res);
            } catch(UnsupportedEncodingException e1){
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }
}
