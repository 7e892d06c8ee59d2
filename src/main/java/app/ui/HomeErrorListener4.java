/*
 * Volley error callback that only logs. It logs each error's toString at error level, and for a
 * server error with a response it also logs the body text at info level. The home argument is not
 * kept, and nothing reaches the UI.
 */
package app.ui;

import android.util.Log;

import com.elreto.premium_white.RegularHome;

import java.io.UnsupportedEncodingException;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

public class HomeErrorListener4 implements Response.ErrorListener {
	
	public HomeErrorListener4(RegularHome home) { }
	
	@Override
	public void onErrorResponse(VolleyError error) {
		
		Log.e("VOLLEYERROR", error.toString());
		
		NetworkResponse response = error.networkResponse;
		
		// Only ServerError errors that carry a response get their body logged; the rest are logged via
		// toString alone.
		if (error instanceof ServerError && null != response) {
				
			try {				
				
				// The charset is taken from the response's Content-Type header, with UTF-8 as the
				// default.
				String parsedData = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
				Log.i("VOLLEYRESPOSNSEERROR", parsedData);
				
			} catch (UnsupportedEncodingException e) {
				
	            e.printStackTrace();
	        }
		}	
	}
}
