package app.ui;

import app.net.RequestQueueProvider;

import com.elreto.premium_white.RegularBlog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Request that sends requestBody as JSON and returns the response body as a String.
 */
public class JsonStringRequest extends c.a.b.a.j_2 {
    public final String requestBody;

    public JsonStringRequest(RegularBlog blog, int method, String url, c.a.b.r.b_2 listener, c.a.b.r.a_2 errorListener, String requestBody) {
        super(method, url, listener, errorListener);
        this.requestBody = requestBody;
    }

    @Override
    public byte[] a() {
        byte[] noBody = null;

        try {
            // A null body sends no body. Otherwise the string is sent as UTF-8 bytes.
            return this.requestBody == null ? noBody : this.requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            c.a.b.w.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
            return null;
        }
    }

    @Override
    public c.a.b.r<String> a(c.a.b.m response) {
        String parsed;
        try {
            // Decodes with the charset taken from the response headers, falling back to the
            // platform default if it is unsupported.
            parsed = new String(response.a, RequestQueueProvider.parseCharset(response.b));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.a);
        }

        c.a.b.b_2.a_2 cacheEntry = RequestQueueProvider.parseCacheEntry(response);
        return new c.a.b.r<>(parsed, cacheEntry);
    }

    @Override
    public String b() {
        String contentType = "application/json; charset=utf-8";
        return contentType;
    }

    @Override
    public Map<String, String> c() {
        // A new empty map each call, so no extra headers are added.
        Map<String, String> headers = new HashMap<>();
        return headers;
    }
}
