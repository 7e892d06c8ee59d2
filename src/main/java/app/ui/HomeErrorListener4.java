package app.ui;

import android.util.Log;

import com.elreto.premium_white.RegularHome;

import java.io.UnsupportedEncodingException;

public class HomeErrorListener4 implements c.a.b.r.a_2 {
	
	public HomeErrorListener4(RegularHome home) { }
	
	@Override
	public void a(c.a.b.v error) {
		
		Log.e("VOLLEYERROR", error.toString());
		
		c.a.b.m response = error.a;
		
		// Only c.a.b.t errors that carry a response get their body logged; the rest are logged via
		// toString alone.
		if (error instanceof c.a.b.t && null != response) {
				
			try {				
				
				String parsedData = new String(response.a, a.a.a.a.c_2.a(response.b, "utf-8"));
				Log.i("VOLLEYRESPOSNSEERROR", parsedData);
				
			} catch (UnsupportedEncodingException e) {
				
	            e.printStackTrace();
	        }
		}	
	}
}
