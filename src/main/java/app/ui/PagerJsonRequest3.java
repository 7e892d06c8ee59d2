package app.ui;

import a.a.a.a.c_2;

import c.a.b.a.j_2;
import c.a.b.m;
import c.a.b.r;
import c.a.b.w;

import com.elreto.premium_white.PagerActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class PagerJsonRequest3 extends j_2 {

    public final String body;

    @Override
    public r<String> a(m response) {

        String parsed;

        try {
            // Decodes with the charset name c_2.a picks from response.b, falling back to the
            // platform default if that name is unsupported.
            parsed = new String(response.a, c_2.a(response.b));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.a);
        }
        return new r<>(parsed, c_2.a(response));
    }

    public PagerJsonRequest3(PagerActivity context, int method, String url, r.b_2 responseListener, r.a_2 errorListener, String bodyHell) {
        super(method, url, responseListener, errorListener);

        this.body = bodyHell;
    }

    @Override
    public byte[] a() {
        try {
            // A null body sends no bytes; an encoding failure is logged and also yields null.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            w.e("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            return null;
        }
    }

    @Override
    public String b() {
        // Matches the UTF-8 encoding of the body bytes.
        return "application/json; charset=utf-8" ;
    }

    @Override
    public Map<String, String> c() {
        Map<String, String> headers = new HashMap<String, String>();


        return headers;
    }

}
