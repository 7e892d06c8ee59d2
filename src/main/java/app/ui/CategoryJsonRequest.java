/*
 * A Volley string request that sends a string body as UTF-8 JSON with whatever HTTP method the
 * caller passes. It returns the response text decoded with the charset from the response headers,
 * and Volley cache metadata is parsed from the same response. The RegularCategory argument is
 * accepted but not kept.
 */
package app.ui;

import com.elreto.premium_white.RegularCategory;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

public class CategoryJsonRequest extends StringRequest {
 /**
  * May be null; getBody then returns null and no request body is sent.
  */
 public final String body;

    public CategoryJsonRequest( RegularCategory home, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String body) {

        super(method, url, listener, errorListener);
        this.body  = body;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // If the charset name from HttpHeaderParser.parseCharset is unsupported, the bytes are
            // decoded with the platform default charset instead.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // The cache entry is built from the response's HTTP headers, so Volley's cache follows
        // what the server sends.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public byte[] getBody() {
        try {
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        // The charset here must match the utf-8 encoding used by getBody().
        return ("application/json; charset=utf-8");
    }

    @Override
    public Map<String, String> getHeaders() {
        // A fresh empty map every time, so this request adds no headers of its own.
        return new HashMap<>();
    }
}
