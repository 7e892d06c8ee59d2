package app.ui;

/**
 * Text hook of the blog list: TextEditClickListener passes the touched row's index and post id
 * text to transformText before the card menu opens.
 */
public interface Marker {
    String transformText(int i, String text);
}
