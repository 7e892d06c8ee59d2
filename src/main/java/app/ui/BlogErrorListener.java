package app.ui;

import com.elreto.premium_white.RegularBlog;

import java.io.UnsupportedEncodingException;

/**
 * The constructor argument is not kept. Only c.a.b.t errors that carry a response are decoded
 * here.
 */
public class BlogErrorListener implements c.a.b.r.a_2 {
    public BlogErrorListener(RegularBlog content) {
    }

    @Override
    public void a(c.a.b.v error) {
        // Other error types pass through without any action.
        c.a.b.m response = error.a;
        if (error instanceof c.a.b.t && response != null) {
            try {
                String res = new String(response.a,
                        a.a.a.a.c_2.a(response.b, "utf-8"));
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }

}
