package app.ui;

import android.util.Log;

import com.elreto.premium_white.RegularSubCategory;

import java.io.UnsupportedEncodingException;

/**
 * Logs every request error. When the error is a c.a.b.t and carries a response, the raw body is
 * also decoded to a string and logged.
 */
public class VolleyErrorListener2 implements c.a.b.r.a_2
{
    @Override
    public void a(c.a.b.v error)
    {
        Log.e("VOLLEYERROR", error.toString());
        c.a.b.m response = error.a;
        if (error instanceof c.a.b.t && response != null) {
            try {
                String res = new String(response.a,
                        a.a.a.a.c_2.a(response.b, "utf-8"));

                Log.i("VOLLEYRESPOSNSEERROR", res);
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }

    public VolleyErrorListener2(RegularSubCategory category) {
    }
}
