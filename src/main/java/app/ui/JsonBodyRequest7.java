/*
 * Volley request that sends a string body as JSON and delivers the response decoded as a string.
 * The BlogAdapter passed to the constructor is not stored. Volley calls getBody,
 * getBodyContentType and getHeaders when it builds the HTTP request.
 */
package app.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class JsonBodyRequest7 extends StringRequest {
    public final String body;

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the response's Content-Type header, or Volley's default when
            // the header names none.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {

            // Reached only if that charset is unsupported; the platform default charset is used
            // instead.
            parsed = new String(response.data);

        }
        // The response's cache headers decide how long Volley may reuse the cached entry.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    public JsonBodyRequest7(BlogAdapter adapter, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body yields null, so no request body is sent. Otherwise the bytes are utf-8,
            // to match the declared content type.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // A new empty map adds no headers beyond those Volley sets itself.
        return headers;
    }
}
