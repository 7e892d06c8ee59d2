package app.ui;

import com.elreto.premium_white.RegularCategory;

import java.io.UnsupportedEncodingException;

public class CategoryErrorListener implements c.a.b.r.a_2 {

    public CategoryErrorListener(RegularCategory regularCategory) {

    }

    @Override
    public void a(c.a.b.v error) {
        c.a.b.m response = error.a;
        // Only errors of type c.a.b.t that carry a response are decoded. Encoding failures are
        // printed, not rethrown.
        if (error instanceof c.a.b.t && response != null) {
            try {
                String res = new String(response.a, a.a.a.a.c_2.a(response.b, "utf-8"));
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }
}
