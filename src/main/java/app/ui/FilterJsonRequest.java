package app.ui;

import com.elreto.premium_white.FilterActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import a.a.a.a.c_2;
import c.a.b.m;
import c.a.b.r;
import c.a.b.w;
import c.a.b.a.j_2;

/**
 * Sends the body as UTF-8 JSON and returns the reply decoded as a String.
 */
public class FilterJsonRequest extends j_2 {
    public final String body;


    public FilterJsonRequest(
            final FilterActivity filterActivity,
            final int method,
            final String url,
            final r.b_2 listener,
            final r.a_2 errorListener,
            final String body
    ) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public r<String> a(m response) {
        String parsed;
        try {
            // If the named charset is unsupported, the platform default charset is used instead.
            parsed = new String(response.a, c_2.a(response.b));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.a);
        }

        return new r<>(parsed, c_2.a(response));
    }



    @Override
    public byte[] a() {
        try {
            // A null body is sent as null rather than as empty bytes.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            w.e("Unsupported Encoding while trying to get the bytes of %s using %s", new Object[]{this.body, "utf-8"});
            return null;
        }
    }

    @Override
    public String b(){
        // Must agree with the UTF-8 encoding used in a().
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> c() {
        // A new empty map is returned on each call.
        Map<String, String> headers = new HashMap<>();
        return headers;
    }
}
