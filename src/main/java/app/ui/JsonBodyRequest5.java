package app.ui;

import com.elreto.premium_white.ActivityFavourite;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends body as UTF-8 JSON and delivers the response bytes as a String.
 */
public class JsonBodyRequest5 extends c.a.b.a.j_2 {

    public final String body;

    public @Override
    c.a.b.r<String> a(c.a.b.m response) {
        String parsed;
        try {
            // Decodes with the charset taken from the response headers. If that charset is
            // unsupported, the platform default is used.
            parsed = new String(response.a, a.a.a.a.c_2.a(response.b));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.a);
        }
        c.a.b.b_2.a_2 cacheEntry = a.a.a.a.c_2.a(response);
        return new c.a.b.r<String>(parsed, cacheEntry);
    }

    /**
     * The context argument is not stored.
     */
    public JsonBodyRequest5(ActivityFavourite context, int method, String url,
                            c.a.b.r.b_2 listener, c.a.b.r.a_2 errorListener, String body) {
        super(method, url, listener, errorListener);
        this.body = body;

    }


    @Override
    public String b() {
        return "application/json; charset=utf-8";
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
        // Returns a new empty map on each call, so no extra headers are added.
        Map<String, String> headers = new HashMap<String, String>();
        return headers;
    }

}
