/*
 * A Volley string request that sends a string body as UTF-8 JSON with the method the caller
 * chooses. It returns the response text decoded with the charset named in the response headers,
 * and parses cache metadata from the same response. The RegularPlayVideo argument is accepted but
 * not stored.
 */
package app.ui;

import com.elreto.premium_white.RegularPlayVideo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

public class VideoJsonRequest2 extends StringRequest {
    /**
     * May be null, in which case getBody returns null and the request carries no body.
     */
    public final String body;
    public VideoJsonRequest2(RegularPlayVideo playVideo, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.body  = body;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // When HttpHeaderParser.parseCharset names an unsupported charset, decoding falls back
            // to the platform default charset.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // Cache metadata comes from the response headers, so Volley's caching follows the server's
        // directives.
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
        // The charset here must stay in step with the utf-8 bytes produced by getBody().
        return ("application/json; charset=utf-8");
    }

    @Override
    public Map<String, String> getHeaders() {
        // An empty map is returned on each call, so this request adds no headers of its own.
        HashMap params = new HashMap<>();
        return params;
    }
}
