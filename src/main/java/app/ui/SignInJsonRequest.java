/*
 * Volley string request for sign-in that sends an optional string body as UTF-8 with a JSON
 * content type and passes the raw response text to its listener. The response is decoded with the
 * charset from its headers, and cache entries come from the same headers. The RegularSignIn
 * argument is not kept.
 */
package app.ui;


import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.elreto.premium_white.RegularSignIn;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class SignInJsonRequest extends StringRequest {

    public final String requestBody;

    /**
     * An unsupported charset name in the headers falls back to the platform default charset.
     */
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        String parsed;
        try {
            parsed = new String(networkResponse.data , HttpHeaderParser.parseCharset(networkResponse.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(networkResponse.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(networkResponse));
    }

    public SignInJsonRequest(final RegularSignIn signIn,
                             int method,
                             String url,
                             Response.Listener responseListener,
                             Response.ErrorListener errorListener,
                             final String requestBody) {
        super(method, url, responseListener, errorListener);
        this.requestBody = requestBody;
    }

    /**
     * null when there is no body string; otherwise its UTF-8 bytes.
     */
    @Override
    public byte[] getBody() {
        try {
            return this.requestBody == null ? null : this.requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", this.requestBody, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    /**
     * A new empty map on each call, so no extra headers are sent.
     */
    @Override
    public Map<String, String> getHeaders() {
        return new HashMap();
    }
}
