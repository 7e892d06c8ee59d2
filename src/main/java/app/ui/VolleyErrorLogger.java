package app.ui;

import android.util.Log;

import java.io.UnsupportedEncodingException;

public class VolleyErrorLogger implements c.a.b.r.a_2 {

    public VolleyErrorLogger(BlogAdapter blogAdapter){
    }

    /**
     * Every error is logged through toString. Only c.a.b.t errors that carry a response also get
     * their body decoded and logged.
     */
    @Override
    public void a(c.a.b.v volleyError) {
        Log.e("VOLLEYERROR", volleyError.toString());

        c.a.b.m errorResponse = volleyError.a;
        if (volleyError instanceof c.a.b.t) {
            if (errorResponse == null)
                return;
            try {
                String jsonString = new String(errorResponse.a, a.a.a.a.c_2.a(errorResponse.b, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR", jsonString);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
