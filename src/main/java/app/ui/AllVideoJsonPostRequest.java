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

/**
 * String request that posts a JSON body and hands back the reply as text.
 */
public class AllVideoJsonPostRequest extends StringRequest {

    /**
     * The JSON string sent as the request body
     */
    private final String requestBody;

    public AllVideoJsonPostRequest(RegularAllVideo allVideo, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String requestBody) {
        super(method, url, listener, errorListener);
        this.requestBody = requestBody;
    }

    /**
     * This will set the Header for the Request.
     */
    @Override
    public Map<String, String> getHeaders() {
        // A fresh empty map on each call, so no extra headers are added. Content-Type comes from
        // getBodyContentType.
        Map<String, String> params = new HashMap<>();
        return params;
    }

    /**
     * This will set the Content Type Header for the Request.
     */
    @Override
    public String getBodyContentType() {
        // Must match the "utf-8" used in getBody.
        return "application/json; charset=utf-8";
    }

    /**
     * This will return the JSON string to include as content BODY of the request.
     *
     * @return Returns the string of the Request JSON Object
     */
    @Override
    public byte[] getBody() {
        try {
            // A null body sends no content. An encoding failure also returns null, so the request
            // goes out empty instead of failing.
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
            return null;
        }
    }

    /**
     * This will parse the network response and return a Response object depending on the operation
     *
     * @param response : The API Response Object passed back by the Request Queue
     * @return Returns a Response String
     */
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset falls back to the platform default rather than failing the
            // request.
            parsed = new String(response.data);
        }
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(parsed, cacheEntry);
    }
}
