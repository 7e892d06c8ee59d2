package app.ui;

import android.util.Log;

import com.elreto.premium_white.RegularHome;

import java.io.UnsupportedEncodingException;

/**
 * Logs request errors, and for t errors that carry a network response, also logs the response
 * body.
 */
public class HomeErrorListener2 implements c.a.b.r.a_2 {

        /**
         * The argument is ignored.
         */
        public HomeErrorListener2(RegularHome regularHome) {
    }

    @Override
        public void a(c.a.b.v error) {
        Log.e("VOLLEYERROR", error.toString());
        c.a.b.m networkResponse = error.a;
        // The body is decoded only when a network response is present.
        if (error instanceof c.a.b.t && networkResponse != null) {
            try {
                String res = new String(networkResponse.a,
                        a.a.a.a.c_2.a(networkResponse.b, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR", res);
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }
        }
