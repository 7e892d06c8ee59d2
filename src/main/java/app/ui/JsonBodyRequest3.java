package app.ui;

import com.elreto.premium_white.RegularHome;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import a.a.a.a.c_2;
import c.a.b.a.j_2;
import c.a.b.m;
import c.a.b.r;
import c.a.b.w;

/**
 * A string request that sends a fixed body with a JSON content type. The RegularHome argument is
 * not kept.
 */
public
class JsonBodyRequest3 extends j_2 {

public final String body;


public JsonBodyRequest3(RegularHome home,
int method,
String url,
r.b_2 listener,
r.a_2 errorListener,
String body) {
    super(method, url, listener, errorListener);
    this.body = body;
}

    @Override
    public byte[] a() {
        try {
            // A null body sends no bytes; otherwise the string is encoded as UTF-8.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            w.e("Unsupported Encoding while trying to get the bytes of %s using %s", body,
                    "utf-8");
            return null;
        }
    }


@Override public r<String> a(m response) {
    String parsed;
    try {
        // If the charset obtained from response.b is unsupported, the bytes are decoded with the
        // platform default charset instead.
        parsed = new String(response.a, c_2.a(response.b));
    } catch (UnsupportedEncodingException e) {
        parsed = new String(response.a);
    }
    return new r<>(parsed, c_2.a(response));
}

@Override public String b() {
    // Declares UTF-8, matching the body encoding above.
    return "application/json; charset=" + "utf-8";
}

@Override
public Map<String, String> c() {
    // Returns a new empty map on each call, so no extra headers are added.
    Map<String, String> headers = new HashMap<String, String>();
    return headers;
}
}
