/*
 * Marker implementation that returns text unchanged.
 */
package app.ui;

import com.elreto.premium_white.RegularBlog;

public class PassthroughTransformer implements Marker {
    public PassthroughTransformer(final RegularBlog blog) {
    }


    /**
     * The index is ignored; for any i the same string, including null, comes back.
     */
    public String transformText(int i, String text) {
        return text;
    }

}
