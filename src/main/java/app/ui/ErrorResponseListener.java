package app.ui;

import android.util.Log;

import a.a.a.a.c_2;

import com.elreto.premium_white.PagerActivity;

import java.io.UnsupportedEncodingException;

public class ErrorResponseListener implements c.a.b.r.a_2 {
    /**
     * The activity argument is not stored.
     */
    public ErrorResponseListener(PagerActivity pagerActivity) {
    }

    @Override
    public void a(c.a.b.v volleyError) {
        Log.e("VOLLEYERROR", volleyError.toString());
        c.a.b.m networkResponse = volleyError.a;
        // The body is logged only for c.a.b.t errors that carry a network response. All other
        // errors log just their toString.
        if ((volleyError instanceof c.a.b.t) && networkResponse != null) {
            try {
                Log.i("VOLLEYRESPOSNSEERROR", new String(networkResponse.a, c_2.a(networkResponse.b, "utf-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
