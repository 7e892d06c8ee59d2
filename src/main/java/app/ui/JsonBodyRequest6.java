package app.ui;

import com.elreto.premium_white.RegularBlog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import c.a.b.Cache;
import c.a.b.NetworkResponse;
import c.a.b.Response;
import c.a.b.VolleyLog;
import c.a.b.a.StringRequest;
import a.a.a.a.c_2;

/**
 * String request that sends a raw body with a JSON UTF-8 content type.
 */
public class JsonBodyRequest6 extends StringRequest {
    // Raw string (JSON) sent as the request body.
    public final String requestBody;

    public JsonBodyRequest6(RegularBlog requestCode, int method, String url, Response.Listener listener,
                            Response.ErrorListener errorListener, String requestBody) {

        super(method, url, listener, errorListener);
        this.requestBody = requestBody;
    }


    @Override
    public byte[] a() {
        try {
            // A null body means no body bytes are sent.
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
            return null;
        }
    }

    @Override
    public String b() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> c(){
        // A fresh empty map is returned on each call, so no extra headers are added.
        final Map<String,String> headers = new HashMap<>();
        return headers;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // If the charset name is not supported, the bytes are decoded with the platform
            // default charset.
            parsed = new String(response.a, c_2.a(response.b));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.a);
        }
        Cache.Entry cacheEntry = c_2.a(response);
        return new Response<String>(parsed, cacheEntry);
    }
}
