/*
 * Volley string request that sends a fixed text body as UTF-8 JSON and returns the response as a
 * decoded string with cache metadata. Volley calls getBody, getBodyContentType and getHeaders
 * while it builds the request. It calls parseNetworkResponse on its network thread once the bytes
 * arrive, and the resulting string then reaches the listener given to the constructor.
 */
package app.ui;

import com.elreto.premium_white.RegularAllVideo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

public class AllVideoJsonRequest extends StringRequest {


    public final String body;

    public AllVideoJsonRequest(RegularAllVideo regularAllVideo, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String body) {

        super(method, url, listener, errorListener);

        this.body = body;

    }
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed ;
        try {
            // The charset comes from the Content-Type header, and Volley's parser falls back to
            // ISO-8859-1 when the header names none.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // A charset the platform does not know leads here, and the bytes are then decoded with
            // the platform default.
            parsed = new String(response.data);
        }
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(parsed, entry);


    }
    @Override
    public byte[] getBody() {
        try {
            // A null body sends no payload; otherwise the string is encoded as UTF-8 to match the
            // declared content type.
            return body == null ? null : body.getBytes("utf-8");

        }catch (UnsupportedEncodingException uee) {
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

        // A new empty map on each call, so no extra headers are added to the request.
        HashMap<String, String> headers = new HashMap<>();
        return headers;

    }





}
