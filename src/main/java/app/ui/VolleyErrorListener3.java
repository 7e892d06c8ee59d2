package app.ui;

import android.util.Log;

import com.elreto.premium_white.RegularPlayVideo;

import java.io.UnsupportedEncodingException;

import a.a.a.a.c_2;

public class VolleyErrorListener3  implements c.a.b.r.a_2{
    public VolleyErrorListener3(RegularPlayVideo regularPlayVideo)
    {
    }

    @Override
    public void a(c.a.b.v error) {
        Log.e("VOLLEYERROR", error.toString());
        c.a.b.m networkResponse = error.a;
        // Only errors of type t that carry a response get their payload decoded and logged; every
        // other error logs just its string form.
        if (error instanceof c.a.b.t && networkResponse != null) {
            try {
                String res = new String(networkResponse.a, c_2.a(networkResponse.b, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR", res);
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }
}
