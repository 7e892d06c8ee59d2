/*
 * Volley request used by RegularPlayVideo that posts a JSON text body and delivers the reply as a
 * string. Outgoing, the body is encoded as UTF-8 and typed as JSON, and each getHeaders call
 * returns a new empty map. Incoming, the bytes are decoded and wrapped in a success response that
 * carries the cache entry Volley parsed from the headers.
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

public class VideoJsonRequest extends StringRequest {

    public final String body;

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Uses the charset named by response.headers; if that name is unsupported, falls back to the
            // platform default charset.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    public VideoJsonRequest(RegularPlayVideo playVideo, int httpMethod, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(httpMethod, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        return headers;
    }

    @Override
    public byte[] getBody() {
        try {
            // Returning null for a null body means no body is written to the request.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
