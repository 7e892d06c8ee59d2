package app.ui;

import com.elreto.premium_white.RegularAllVideo;

import java.io.UnsupportedEncodingException;

public class ErrorResponseListener2 implements c.a.b.r.a_2 {

    /**
     * The video argument is not stored; this handler reads only the error it is given.
     */
    public ErrorResponseListener2(RegularAllVideo video) {
    }

    @Override
    public void a(c.a.b.v error)
    {
        c.a.b.m response = error.a;
        // Only errors of type c.a.b.t with a non-null error.a are decoded; all others pass through
        // without effect.
        if (error instanceof c.a.b.t && response != null) {
            try {
                String res = new String(response.a,
                        a.a.a.a.c_2.a(response.b, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
