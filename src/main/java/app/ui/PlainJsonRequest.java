/*
 * Volley string request that sends a JSON body encoded as UTF-8 and returns the response text. The
 * text is decoded with the charset named in the response headers.
 */
package app.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.elreto.premium_white.RegularPlayVideo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class PlainJsonRequest extends StringRequest {

    public final String requestBody;

    public PlainJsonRequest(RegularPlayVideo video, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String requestBody) {
        super(method, url, listener, errorListener);
        this.requestBody = requestBody;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new empty map is returned on each call, so no custom headers are added; the content
        // type comes from getBodyContentType.
        Map<String, String> headers = new HashMap<>();
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The single-argument parseCharset falls back to Volley's default charset when
            // Content-Type names none.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default decoding rather than
            // failing the request.
            parsed = new String(response.data);
        }
        // Cache headers from the response are kept, so Volley's cache can reuse the result.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=" + "utf-8";
    }

    @Override
    public byte[] getBody() {
        byte[] bArr = null;
        try {
            byte[] bytes;
            // A null body gives null bytes, so the request goes out with no body.
            if (this.requestBody == null) {
                bytes = null;
            } else {
                bytes = this.requestBody.getBytes("utf-8");
            }
            return bytes;
        } catch (UnsupportedEncodingException unError) {
            // On failure the error is only logged and null is returned, so the request is sent
            // without a body.
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", this.requestBody, "utf-8");
            return bArr;
        }
    }
}
