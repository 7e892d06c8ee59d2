/*
 * Volley string request that sends a JSON body encoded as UTF-8 and decodes the reply using the
 * charset named in the reply headers. Volley calls getBody, getHeaders and getBodyContentType to
 * build the request, and parseNetworkResponse once the reply arrives. It then hands the decoded
 * string to the listener.
 */
package app.ui;

import com.elreto.premium_white.RegularBlogReply;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;


public class BlogRequest extends StringRequest {

    final String body;

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Without a default argument, parseCharset falls back to ISO-8859-1 when Content-Type
            // names no charset.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name lands here, and the bytes are decoded with the platform
            // default charset instead.
            parsed = new String(response.data);
        }
        // The cache entry is built from the reply's cache headers. It can be null when those
        // headers forbid caching.
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(parsed, cacheEntry);
    }

    /**
     * blogReply is not stored. Only the body is kept beyond what StringRequest takes.
     */
    public BlogRequest(RegularBlogReply blogReply, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body yields a null array, so no body bytes are written.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            return null;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns a fresh empty map on each call, so no extra headers are added.
        return new HashMap<String, String>();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
