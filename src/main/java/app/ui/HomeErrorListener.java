package app.ui;

import android.util.Log;

import com.elreto.premium_white.RegularHome;

import java.io.UnsupportedEncodingException;

public class HomeErrorListener implements c.a.b.r.a_2 {

    public HomeErrorListener(final RegularHome regularHome) {
    }

    @Override
    public void a(final c.a.b.v volleyError) {
        Log.e("VOLLEYERROR", volleyError.toString());
        c.a.b.m networkResponse = volleyError.a;
        // The body is logged only for the c.a.b.t subtype with a response attached. A decode
        // failure is printed, never rethrown.
        if (volleyError instanceof c.a.b.t && networkResponse != null) {
            try {
                Log.i("VOLLEYRESPOSNSEERROR", new String(networkResponse.a , a.a.a.a.c_2.a(networkResponse.b, "utf-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
