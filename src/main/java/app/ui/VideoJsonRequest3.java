/*
 * Volley string request that sends a preset text body as UTF-8 JSON and returns the reply as
 * decoded text. The constructor stores the body. When sending, Volley asks getBody for the bytes,
 * getBodyContentType for the declared type and getHeaders for extra headers. On reply,
 * parseNetworkResponse decodes the bytes and attaches cache metadata built from the headers before
 * the string reaches the response listener passed in.
 */
package app.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import com.elreto.premium_white.RegularAllVideo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class VideoJsonRequest3 extends StringRequest {

    public final String body;

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {

        String parsed;

        try {
            // Decodes with the charset name HttpHeaderParser.parseCharset picks from
            // response.headers, falling back to the platform default if that name is unsupported.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    public VideoJsonRequest3(RegularAllVideo context, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, String body) {
        super(method, url, responseListener, errorListener);

        this.body = body;
    }

    @Override
    public byte[] getBody() {
        try {
            // Null stays null. Any other body is encoded as UTF-8, matching the charset in the
            // declared content type, so "ñ" takes two bytes.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8" ;
    }

    @Override
    public Map<String, String> getHeaders() {
        // An empty map is built on each call, so nothing is added to the headers Volley supplies.
        Map<String, String> headers = new HashMap<String, String>();


        return headers;
    }
}
