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
 * Logs every error. The body is decoded and logged only for ServerError errors with a response.
 */
public class HomeErrorListener3 implements Response.ErrorListener {


    public HomeErrorListener3(RegularHome content){

    }
    @Override
    public void onErrorResponse(VolleyError error) {

        Log.e("VOLLEYERROR", error.toString());
        NetworkResponse response = error.networkResponse;
        if(error instanceof ServerError && response!=null){
            try {
                String res = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers, "utf-8"));

                // If decoding fails, only the stack trace is printed and nothing is rethrown.
                Log.i("VOLLEYRESPOSNSEERROR", res);
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }

        }
    }
}
