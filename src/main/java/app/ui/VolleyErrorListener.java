package app.ui;

import android.util.Log;

import com.elreto.premium_white.RegularHome;

import java.io.UnsupportedEncodingException;

import a.a.a.a.c_2;
import c.a.b.m;
import c.a.b.r;
import c.a.b.t;
import c.a.b.v;

/**
 * Logs request errors. The RegularHome argument is not kept.
 */
public class VolleyErrorListener implements r.a_2 {

    public VolleyErrorListener(RegularHome home) {
    }

    @Override
    public void a(v error) {
        Log.e("VOLLEYERROR", error.toString());
        m response = error.a;
        // The body is logged only for t errors that carry a response. A decoding failure is
        // printed and otherwise ignored.
        if (error instanceof t && response != null) {
            try {
                String res = new String(response.a,
                        c_2.a(response.b, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR", res);
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }

    }
}
