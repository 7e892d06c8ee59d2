/*
 * Volley string request that sends a fixed string as a UTF-8 JSON body and decodes the reply with
 * the charset named in the response headers. The parsed text and a cache entry built from the
 * headers are passed to Volley as a success.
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

public class JsonBodyRequest6 extends StringRequest {
    // Raw string (JSON) sent as the request body.
    public final String requestBody;

    public JsonBodyRequest6(RegularBlog blog, int method, String url, Response.Listener listener,
                            Response.ErrorListener errorListener, String requestBody) {

        super(method, url, listener, errorListener);
        this.requestBody = requestBody;
    }


    @Override
    public byte[] getBody() {
        try {
            // A null body returns null, so the request is sent with no body bytes.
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
    public Map<String, String> getHeaders(){
        // A new empty map is returned on each call, so no custom headers are added. The content
        // type still comes from getBodyContentType.
        final Map<String,String> headers = new HashMap<>();
        return headers;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // parseCharset uses the Content-Type charset and falls back to ISO-8859-1 when the
            // headers name none.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // If the named charset is unknown to the platform, the bytes are decoded with the
            // platform default charset instead.
            parsed = new String(response.data);
        }
        // The cache entry is derived from the response's cache headers, so Volley caching follows
        // what the server sent.
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(parsed, cacheEntry);
    }
}
