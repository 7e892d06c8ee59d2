/*
 * A Volley string request that sends a JSON body and returns the response as text. The body string
 * is encoded as UTF-8 and labelled application/json. The response bytes are decoded with the
 * charset named in the response headers, and the result carries cache entries parsed from those
 * headers. The FilterActivity argument is not stored.
 */
package app.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.elreto.premium_white.FilterActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class JsonBodyRequest8 extends StringRequest
	{

		public final String body;

		public JsonBodyRequest8(FilterActivity context
							 ,int method, String url, Response.Listener listener,
                                 Response.ErrorListener errorListener, String body) {
			super(method, url, listener, errorListener);
			this.body = body;
		}

		
		@Override
		public Response<String> parseNetworkResponse(NetworkResponse response)
		{

			String parsed;
	        try
	        {
	            // parseCharset reads the charset from the Content-Type header; if the JVM rejects
	            // that name, the bytes are decoded with the platform default charset instead.
	            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
	        } catch (UnsupportedEncodingException e)
	        {
	            parsed = new String(response.data);
	        }
	        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
		
		}

		@Override
		public byte[] getBody()
		{
			try
            {
                // A null body sends no request body; an encoding failure is logged and also sends
                // none.
                return body == null ? null : body.getBytes("utf-8");
            } catch (UnsupportedEncodingException uee)
            {
                VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
                return null;
            }
		}

		@Override
		public String getBodyContentType()
		{
			return "application/json; charset=utf-8";
		}

		
		@Override
		public Map<String, String> getHeaders()
		{

			// A new empty map is returned each time, so the request carries no custom headers.
			return new HashMap<String, String>();
		}

	}
