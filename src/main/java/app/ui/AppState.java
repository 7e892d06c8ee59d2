/*
 * Static strings shared across the app: a cached URL, title and image that all start empty, plus a
 * fixed default title.
 */
package app.ui;

public class AppState {

    public static String cachedUrl= "";
    public static String cachedTitle = "";
    public static String defaultTitle = "Tamil Comedy Videos";
    public static String cachedImage = "";
}
