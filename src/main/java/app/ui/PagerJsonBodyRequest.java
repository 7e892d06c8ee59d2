/*
 * Volley string request that posts the limit text as a UTF-8 JSON body with no extra headers, and
 * returns the response decoded as a string. The PagerActivity argument is not stored.
 */
package app.ui;

import com.elreto.premium_white.PagerActivity;


import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class PagerJsonBodyRequest extends StringRequest {
    /**
     * Text sent as the whole request body. A null value sends no body.
     */
    public final String limit;

    public PagerJsonBodyRequest(PagerActivity pagerActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String limit) {
        super(method, url, listener, errorListener);
        this.limit = limit;
    }

    @Override
    public byte[] getBody() {
        try {
            // Encodes with UTF-8. An encoding failure is logged through VolleyLog and also sends
            // no body.
            return this.limit != null ? this.limit.getBytes("utf-8") : null;
        } catch (UnsupportedEncodingException e) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", this.limit, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        // Becomes the Content-Type header, which marks the body as UTF-8 JSON.
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new empty map on each call, so no custom headers are sent.
        return new HashMap();
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String str;
        try {
            // Uses the response's declared charset, or Volley's default. The catch falls back to
            // the platform charset.
            str = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            str = new String(response.data);
        }
        return Response.success(str, HttpHeaderParser.parseCacheHeaders(response));
    }
}
