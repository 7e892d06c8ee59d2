package app.ui;

import com.elreto.premium_white.RegularBlogReply;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends body as UTF-8 JSON and hands the reply back as text.
 */
public class BlogRequest extends c.a.b.a.j_2 {

    final String body;

    @Override
    public c.a.b.r<String> a(c.a.b.m response) {
        String parsed;
        try {
            parsed = new String(response.a, a.a.a.a.c_2.a(response.b));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default charset.
            parsed = new String(response.a);
        }
        c.a.b.b_2.a_2 cacheEntry = a.a.a.a.c_2.a(response);
        return new c.a.b.r<>(parsed, cacheEntry);
    }

    public BlogRequest(RegularBlogReply blogReply, int method, String url, c.a.b.r.b_2 listener, c.a.b.r.a_2 errorListener, String body) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public byte[] a() {
        try {
            // A null body sends no bytes.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            c.a.b.w.e("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            return null;
        }
    }

    @Override
    public Map<String, String> c() {
        // No extra headers are added.
        return new HashMap<String, String>();
    }

    @Override
    public String b() {
        // Declares the same UTF-8 charset used to encode the body.
        return "application/json; charset=utf-8";
    }
}
