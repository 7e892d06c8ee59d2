/*
 * Volley string request that posts a JSON string given by the caller as a UTF-8 body. The decoded
 * response text goes to the listener given at construction. It supplies an empty header map, so
 * this class adds no headers.
 */
package app.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.elreto.premium_white.RegularSubCategory;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class SubCategoryPostRequest extends StringRequest {


    public final String requestBody;

    @Override
    public Map<String, String> getHeaders()  {
        HashMap<String, String> headers = new HashMap<String, String>();
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }


    @Override
    public byte[] getBody()  {
        try {
            // A null body gives no bytes, so the request goes out with no body.
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
            // If encoding fails, the request is sent without a body instead of throwing.
            return null;
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The response is decoded with the charset its headers declare, so non-ASCII text is
            // kept intact.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset when the declared one is unsupported.
            parsed = new String(response.data);
        }
        // The cache headers are parsed from the same response, so Volley can cache the result by
        // the server's rules.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
    public SubCategoryPostRequest(RegularSubCategory subCategory, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String requestBody) {
        super(method, url, listener, errorListener);
        this.requestBody = requestBody;
    }
}
