package app.ui;

import com.elreto.premium_white.RegularAllVideo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class JsonBodyRequest9 extends c.a.b.a.j_2 {

    public final String requestBody;

    @Override
    public c.a.b.r<String> a(c.a.b.m response) {
        String parsed;
        try {
            // If that charset is not supported, the bytes are decoded with the platform default
            // charset.
            parsed = new String(response.a, a.a.a.a.c_2.a(response.b));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.a);
        }
        return new c.a.b.r<>(parsed, a.a.a.a.c_2.a(response));
    }

    public JsonBodyRequest9(RegularAllVideo regularallvideo , int method, String mUrl ,c.a.b.r.b_2<String> listener, c.a.b.r.a_2 errorListener, String requestBody) {
        super(method, mUrl, listener, errorListener);
        this.requestBody = requestBody;
    }

    /**
     * There are no extra parameters; each call returns a new empty map.
     */
    @Override
    public Map<String, String> c(){
        Map<String, String> params = new HashMap<>();
        return params;
    }

    /**
     * The content type names utf-8 to match the encoding used in a().
     */
    @Override
    public String b() {
        return "application/json; charset=utf-8";
    }

    /**
     * Sends the body as UTF-8 bytes, or null when requestBody is null. The catch is not expected
     * to run, because every Java platform supports UTF-8.
     */
    @Override
    public byte[] a() {
        try {
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            c.a.b.w.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
            return null;
        }
    }
}
