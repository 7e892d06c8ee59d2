package app.ui;

import com.elreto.premium_white.RegularHome;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import c.a.b.Cache;
import c.a.b.NetworkResponse;
import c.a.b.Response;
import c.a.b.VolleyLog;
import c.a.b.a.StringRequest;
import a.a.a.a.c_2;

/**
 * String request that sends its body as UTF-8 JSON.
 */
public class JsonPostRequest2 extends StringRequest {
    public final String requestBody;

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, c_2.a(response.headers));
        } catch (UnsupportedEncodingException e) {
            // If the charset is unsupported, the bytes are decoded with the platform default
            // charset.
            parsed = new String(response.data);
        }
        Cache.Entry cacheEntry = c_2.a(response);
        return new Response<>(parsed, cacheEntry);
    }

    public JsonPostRequest2(final RegularHome home, final int method, final String url, final Response.Listener<String> listener, final Response.ErrorListener errorListener, final String requestBody) {
        super(method, url, listener, errorListener);
        this.requestBody = requestBody;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body means the request sends no body bytes.
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
            // An encoding failure also sends no body, after logging the body text.
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        // Each call returns a new empty map, so no extra headers are added.
        return new HashMap<>();
    }

}
