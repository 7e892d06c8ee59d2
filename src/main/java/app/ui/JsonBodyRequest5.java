/*
 * Volley string request that sends a JSON text body and hands back the raw response string. The
 * body is set once in the constructor and turned into UTF-8 bytes each time Volley asks for it.
 * The response is decoded with the charset named in the headers and cached according to the cache
 * headers.
 */
package app.ui;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.elreto.premium_white.ActivityFavourite;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class JsonBodyRequest5 extends StringRequest {

    public final String body;

    public @Override
    Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // parseCharset falls back to ISO-8859-1 when Content-Type names no charset. An
            // unsupported name drops to the platform default charset below.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(parsed, cacheEntry);
    }

    public JsonBodyRequest5(ActivityFavourite context, int method, String url,
                            Response.Listener listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.body = body;

    }


    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body gives null bytes, so the request goes out without a body.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            return null;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // A fresh, empty, mutable map each call, so no custom headers are added.
        Map<String, String> headers = new HashMap<String, String>();
        return headers;
    }

}
