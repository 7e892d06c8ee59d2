package app.ui;

import com.elreto.premium_white.PagerActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

/**
 * Sends the body as UTF-8 JSON and returns the reply decoded as a String.
 */
public class PagerJsonRequest2 extends StringRequest {
    public final String body;


    public PagerJsonRequest2(
            final PagerActivity pagerActivity2,
            final int method,
            final String url,
            final Response.Listener listener,
            final Response.ErrorListener errorListener,
            final String body
    ) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // If the named charset is unsupported, the platform default charset is used instead.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }

        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }



    @Override
    public byte[] getBody() {
        try {
            // A null body is sent as null rather than as empty bytes.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", new Object[]{this.body, "utf-8"});
            return null;
        }
    }

    @Override
    public String getBodyContentType(){
        // Must agree with the UTF-8 encoding used in getBody().
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new empty map is returned on each call.
        Map<String, String> headers = new HashMap<>();
        return headers;
    }
}
