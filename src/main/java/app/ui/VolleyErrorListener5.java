package app.ui;

import com.elreto.premium_white.RegularCategory;

import java.io.UnsupportedEncodingException;

public class VolleyErrorListener5 implements c.a.b.r.a_2 {

    /**
     * The category argument is not stored.
     */
    public VolleyErrorListener5(RegularCategory category) {
    }

    @Override
    public void a(c.a.b.v error) {

        c.a.b.m response = error.a;
        // Decodes the body only for a c.a.b.t error that carries a response. The decoded text is
        // discarded.
        if (error instanceof c.a.b.t && response != null) {
            try {
                new String(response.a, a.a.a.a.c_2.a(response.b, "utf-8"));

            } catch (UnsupportedEncodingException uee) {
                uee.printStackTrace();
            }
        }
    }

}
