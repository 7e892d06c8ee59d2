/*
 * Volley string request that sends a text body as UTF-8 JSON and hands the listener the response
 * body as a string. Volley calls getHeaders, getBodyContentType and getBody when sending, and
 * parseNetworkResponse on a worker thread before delivering the result.
 */
package app.ui;

import com.elreto.premium_white.RegularAllVideo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

public class JsonBodyRequest9 extends StringRequest {

    public final String requestBody;

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the response Content-Type header; Volley falls back to
            // ISO-8859-1 when none is named.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform default charset.
            parsed = new String(response.data);
        }
        // parseCacheHeaders builds the cache entry from headers such as Cache-Control and Expires.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * requestBody is kept as text and encoded only when Volley asks for the body.
     */
    public JsonBodyRequest9(RegularAllVideo regularallvideo , int method, String mUrl ,Response.Listener<String> listener, Response.ErrorListener errorListener, String requestBody) {
        super(method, mUrl, listener, errorListener);
        this.requestBody = requestBody;
    }

    @Override
    public Map<String, String> getHeaders(){
        // An empty map adds no headers beyond those Volley sets itself.
        Map<String, String> params = new HashMap<>();
        return params;
    }

    /**
     * The content type names utf-8 to match the encoding used in getBody().
     */
    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        try {
            // A null requestBody sends the request without a body.
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
            return null;
        }
    }
}
