/*
 * Volley error listener that, for a server error carrying a response, decodes the response body
 * with the charset from its headers, or UTF-8 by default. The decoded string is neither stored nor
 * logged. A charset failure prints a stack trace, and other errors produce no output.
 */
package app.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.elreto.premium_white.RegularAllVideo;

import java.io.UnsupportedEncodingException;


public class VideoErrorListener2 implements Response.ErrorListener {

    public VideoErrorListener2(RegularAllVideo allVideo) {

    }
    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (error instanceof ServerError && response != null) {
            try {
                new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }
}
