package app.ui;

import com.elreto.premium_white.FilterActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class JsonBodyRequest8 extends c.a.b.a.j_2
	{

		public final String body;

		/**
		 * The context argument is not stored.
		 */
		public JsonBodyRequest8(FilterActivity context
							 ,int method, String url, c.a.b.r.b_2 listener,
                                 c.a.b.r.a_2 errorListener, String body) {
			super(method, url, listener, errorListener);
			this.body = body;
		}

		
		@Override
		public c.a.b.r<String> a(c.a.b.m response)
		{

			String parsed;
	        try
	        {
	            parsed = new String(response.a, a.a.a.a.c_2.a(response.b));
	        } catch (UnsupportedEncodingException e)
	        {
	            // Falls back to the platform default charset when the chosen charset name is
	            // unsupported.
	            parsed = new String(response.a);
	        }
	        return new c.a.b.r<>(parsed, a.a.a.a.c_2.a(response));
		
		}

		@Override
		public byte[] a()
		{
			try
            {
                // A null body yields null bytes. Otherwise it is encoded as UTF-8, matching the
                // content type below.
                return body == null ? null : body.getBytes("utf-8");
            } catch (UnsupportedEncodingException uee)
            {
                c.a.b.w.e("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
                return null;
            }
		}

		@Override
		public String b()
		{
			// Fixed JSON content type with UTF-8, whatever the body holds.
			return "application/json; charset=utf-8";
		}

		
		@Override
		public Map<String, String> c()
		{

			// Returns a new empty map on every call.
			return new HashMap<String, String>();
		}

	}
