package app.ui;

import com.elreto.premium_white.RegularBlogComment;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends requestBody as UTF-8 JSON and returns the response body as a String. The blogComment
 * argument is unused.
 */
public class BlogCommentJsonRequest extends c.a.b.a.j_2 {

    public final String requestBody;

    @Override
    public c.a.b.r<String> a(c.a.b.m networkResponse) {
        String parsed;
        try {
            parsed = new String(networkResponse.a , a.a.a.a.c_2.a(networkResponse.b));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(networkResponse.a);
        }
        return new c.a.b.r<>(parsed, a.a.a.a.c_2.a(networkResponse));
    }

    public BlogCommentJsonRequest(final RegularBlogComment blogComment,
                                  int method,
                                  String url,
                                  c.a.b.r.b_2 responseListener,
                                  c.a.b.r.a_2 errorListener,
                                  final String requestBody) {
        super(method, url, responseListener, errorListener);
        this.requestBody = requestBody;
    }

    @Override
    public byte[] a() {
        byte[] noBody = null;
        try {
            // A null requestBody means no body bytes are sent.
            return this.requestBody == null ? noBody : this.requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            c.a.b.w.e("Unsupported Encoding while trying to get the bytes of %s using %s", this.requestBody, "utf-8");
            return null;
        }
    }

    @Override
    public String b() {
        // This must agree with the UTF-8 encoding used for the body bytes.
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> c() {
        return new HashMap();
    }
}
