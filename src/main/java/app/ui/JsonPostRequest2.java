/*
 * Volley string request that sends a fixed string as a UTF-8 JSON body and hands back the raw
 * response text. parseNetworkResponse decodes the bytes and attaches cache headers. getBody and
 * getBodyContentType describe the outgoing body, and getHeaders adds no extra headers.
 */
package app.ui;

import com.elreto.premium_white.RegularHome;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

public class JsonPostRequest2 extends StringRequest {
    public final String requestBody;

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Decodes with the charset named in the Content-Type header, or Volley's default when
            // none is named; if that charset is unsupported, the platform default is used instead.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        // The cache entry is built from the response's caching headers.
        return Response.success(parsed, cacheEntry);
    }

    /**
     * The home argument is not stored.
     */
    public JsonPostRequest2(final RegularHome home, final int method, final String url, final Response.Listener<String> listener, final Response.ErrorListener errorListener, final String requestBody) {
        super(method, url, listener, errorListener);
        this.requestBody = requestBody;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null requestBody sends no body.
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

}
