/*
 * Volley string request that sends a caller-supplied JSON string as a UTF-8 body and hands the
 * decoded reply text to the given listener. Only the body is stored; method, URL and both
 * listeners go straight to StringRequest, and the activity argument is dropped. Volley reads
 * getBody, getBodyContentType and getHeaders to build the request, then calls parseNetworkResponse
 * off the main thread before delivery.
 */
package app.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.elreto.premium_white.PagerFavouriteActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class FavouriteJsonRequest extends StringRequest {
	
	public final String requestBody;
	
	public FavouriteJsonRequest(PagerFavouriteActivity activity, int method, final String url, final Response.Listener handleResponse, final Response.ErrorListener handleErrorResponse, final String requestBody) {
		
		super(method, url, handleResponse, handleErrorResponse);
		
		this.requestBody = requestBody;
	}
	
	@Override
	public byte[] getBody() {

		try {
			// With a null requestBody this returns null, and Volley then sends no body.
			return requestBody == null ? null : requestBody.getBytes("utf-8");
		} catch (UnsupportedEncodingException uee) {
			VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
			return null;
		}
	}

	@Override
	public String getBodyContentType() {
		return "application/json; charset=utf-8";
	}

	@Override
	public Map<String, String> getHeaders() {
		// A new empty map, so no headers are added here; the content type is supplied by
		// getBodyContentType.
		Map<String, String> headers = new HashMap<String, String>();
		return headers;
	}

	@Override
	public Response<String> parseNetworkResponse(NetworkResponse response) {

		String parsed;
		try {
			// An unsupported charset from response.headers falls back to the platform default.
			parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
		} catch (UnsupportedEncodingException e) {
			parsed = new String(response.data);
		}
		// The cache entry is built from the response's own caching headers.
		return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
	}

}
