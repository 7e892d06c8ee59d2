package app.ui;

import com.elreto.premium_white.RegularCategory;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import a.a.a.a.c_2;
import c.a.b.w;

public class CategoryJsonRequest extends c.a.b.a.j_2 {
 public final String body;

    public CategoryJsonRequest( RegularCategory home, int method, String url, c.a.b.r.b_2 listener, c.a.b.r.a_2 errorListener, String body) {

        super(method, url, listener, errorListener);
        this.body  = body;
    }

    @Override
    public c.a.b.r<String> a(c.a.b.m response) {
        String parsed;
        try {
            // If the charset name from c_2.a is unsupported, the bytes are decoded with the
            // platform default charset instead.
            parsed = new String(response.a, c_2.a(response.b));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.a);
        }
        return new c.a.b.r<>(parsed, c_2.a(response));
    }

    @Override
    public byte[] a() {
        try {
            // A null body sends no bytes. An encoding failure is logged and also yields null.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            w.e("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            return null;
        }
    }

    @Override
    public String b() {
        // The charset here must match the utf-8 encoding used by a().
        return ("application/json; charset=utf-8");
    }

    @Override
    public Map<String, String> c() {
        // Returns a new empty map on every call.
        HashMap params = new HashMap<>();
        return params;
    }
}
