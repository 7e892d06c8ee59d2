package app.ui;

import com.elreto.premium_white.RegularHome;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends requestBody as UTF-8 JSON and returns the response as a String; the activity argument is
 * not stored.
 */
public class HomeJsonRequest2 extends c.a.b.a.j_2 {
	
	public final String requestBody;
	
	public HomeJsonRequest2(RegularHome activity, int method, final String url, final c.a.b.r.b_2 handleResponse, final c.a.b.r.a_2 handleErrorResponse, final String requestBody) {
		
		super(method, url, handleResponse, handleErrorResponse);
		
		this.requestBody = requestBody;
	}
	
	@Override
	public byte[] a() {

		try {
			// A null body gives null rather than an empty array; Java always supports UTF-8, so
			// this catch should not run.
			return requestBody == null ? null : requestBody.getBytes("utf-8");
		} catch (UnsupportedEncodingException uee) {
			c.a.b.w.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
			return null;
		}
	}

	@Override
	public String b() {
		return "application/json; charset=utf-8";
	}

	@Override
	public Map<String, String> c() {
		Map<String, String> headers = new HashMap<String, String>();
		return headers;
	}

	@Override
	public c.a.b.r<String> a(c.a.b.m response) {

		String parsed;
		try {
			// An unsupported charset from response.b falls back to the platform default charset.
			parsed = new String(response.a, a.a.a.a.c_2.a(response.b));
		} catch (UnsupportedEncodingException e) {
			parsed = new String(response.a);
		}
		return new c.a.b.r<String>(parsed, a.a.a.a.c_2.a(response));
	}

}
