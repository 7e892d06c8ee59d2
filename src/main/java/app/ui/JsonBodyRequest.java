/*
 * A Volley string request that sends a caller-supplied string as a UTF-8 JSON body and returns the
 * reply as text. Volley calls getBody, getBodyContentType and getHeaders while sending, and it
 * calls parseNetworkResponse before it hands the string to the listener. The PagerActivity
 * argument is not kept.
 */
package app.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.elreto.premium_white.PagerActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;


public class JsonBodyRequest extends StringRequest {
    public final String body;

    public JsonBodyRequest(PagerActivity pagerActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body sends no body bytes.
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
        // A new empty map on each call adds no headers of its own.
        return new HashMap<String, String>();
    }


    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The one-argument parseCharset falls back to ISO-8859-1 when Content-Type names no
            // charset; an unsupported name drops to the platform default below.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
