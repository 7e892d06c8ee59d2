/*
 * Volley string request that sends a caller-supplied string as a UTF-8 JSON body. It returns the
 * response body as a string decoded with the charset from the response headers. getBody,
 * getBodyContentType and getHeaders supply the outgoing side, while parseNetworkResponse builds
 * the result and its cache entry.
 */
package app.ui;

import com.elreto.premium_white.RegularHome;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

public
class JsonBodyRequest3 extends StringRequest {

public final String body;


public JsonBodyRequest3(RegularHome home,
int method,
String url,
Response.Listener listener,
Response.ErrorListener errorListener,
String body) {
    super(method, url, listener, errorListener);
    this.body = body;
}

    @Override
    public byte[] getBody() {
        try {
            // A null body yields no bytes, so nothing is written as the request body.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", body,
                    "utf-8");
            return null;
        }
    }


@Override public Response<String> parseNetworkResponse(NetworkResponse response) {
    String parsed;
    try {
        // If the charset obtained from response.headers is unsupported, the bytes are decoded with the
        // platform default charset instead.
        parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
    } catch (UnsupportedEncodingException e) {
        parsed = new String(response.data);
    }
    // The cache entry is derived from the response's caching headers, so Volley can answer a
    // repeat request from cache.
    return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
}

/**
 * Declares UTF-8 to match the encoding used in getBody.
 */
@Override public String getBodyContentType() {
    return "application/json; charset=" + "utf-8";
}

@Override
public Map<String, String> getHeaders() {
    // A fresh empty map on each call adds no headers beyond Volley's own.
    Map<String, String> headers = new HashMap<String, String>();
    return headers;
}
}
