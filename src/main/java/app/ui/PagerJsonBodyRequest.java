package app.ui;

import com.elreto.premium_white.PagerActivity;

import a.a.a.a.c_2;

import c.a.b.w;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class PagerJsonBodyRequest extends c.a.b.a.j_2 {
    public final String limit;

    /**
     * The pagerActivity argument is not stored; only limit is kept.
     */
    public PagerJsonBodyRequest(PagerActivity pagerActivity, int method, String url, c.a.b.r.b_2 listener, c.a.b.r.a_2 errorListener, String limit) {
        super(method, url, listener, errorListener);
        this.limit = limit;
    }

    /**
     * Returns limit encoded as UTF-8, or null when limit is null.
     */
    @Override
    public byte[] a() {
        byte[] body = null;
        try {
            return this.limit != null ? this.limit.getBytes("utf-8") : body;
        } catch (UnsupportedEncodingException e) {
            w.e("Unsupported Encoding while trying to get the bytes of %s using %s", this.limit, "utf-8");
            return null;
        }
    }

    /**
     * Always returns the same JSON content type with UTF-8.
     */
    @Override
    public String b() {
        return "application/json; charset=utf-8";
    }

    /**
     * Returns a new empty map on every call.
     */
    @Override
    public Map<String, String> c() {
        return new HashMap();
    }

    /**
     * If the charset name is unsupported, decoding falls back to the platform default charset.
     */
    @Override
    public c.a.b.r<String> a(c.a.b.m response) {
        String str;
        try {
            str = new String(response.a, c_2.a(response.b));
        } catch (UnsupportedEncodingException e) {
            str = new String(response.a);
        }
        return new c.a.b.r(str, c_2.a(response));
    }
}
