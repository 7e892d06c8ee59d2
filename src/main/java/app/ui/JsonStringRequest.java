/*
 * A Volley StringRequest that sends its string body as UTF-8 JSON and returns the response text,
 * decoded with the charset named in the response headers, together with cache metadata from those
 * headers. getHeaders returns an empty map, so no extra headers are added here.
 */
package app.ui;


import com.elreto.premium_white.RegularBlog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

public class JsonStringRequest extends StringRequest {
    public final String requestBody;

    public JsonStringRequest(RegularBlog blog, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String requestBody) {
        super(method, url, listener, errorListener);
        this.requestBody = requestBody;
    }

    @Override
    public byte[] getBody() {
        byte[] noBody = null;

        try {
            // A null requestBody sends no body. Every Java platform must support UTF-8, so the
            // catch does not run in practice.
            return this.requestBody == null ? noBody : this.requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
            return null;
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // parseCharset falls back to Volley's default when Content-Type names no charset. The
            // catch decodes with the platform default charset.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }

        // parseCacheHeaders builds the entry from headers such as Cache-Control and ETag.
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(parsed, cacheEntry);
    }

    @Override
    public String getBodyContentType() {
        String contentType = "application/json; charset=utf-8";
        return contentType;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        return headers;
    }
}
