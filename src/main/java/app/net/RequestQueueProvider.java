/*
 * Builds the process's single Volley request queue on demand and routes every request through a
 * URL rewriter. HurlStack passes each outgoing URL to rewriteUrl, which swaps a matching https
 * origin for the base in the app.server property. createConnection then gets that URL normalised
 * by OkHttp's HttpUrl before the connection opens.
 */
package app.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

/**
 * Static Volley helpers of the app: the one request queue of the process.
 * Setting: when the Java system property app.server holds a base URL (e.g. http://127.0.0.1:8123),
 * every URL that starts with https://<host>.example/ (or https://www.googleapis.com/, the YouTube
 * client's root) is sent to that base URL instead, with the
 * same path and query. When it is unset, URLs are left unchanged.
 */
public class RequestQueueProvider {

    /**
     * The pattern is anchored at the start and ends at the first slash of the path. Only https
     * URLs whose host ends in .example with no port, or the googleapis host, match it.
     */
    private static final Pattern EXAMPLE_HOST = Pattern.compile("^https://([^/?#]+\\.example|www\\.googleapis\\.com)/");

    /**
     * Created once by getRequestQueue and shared by all callers; it is read and written only under
     * the class lock.
     */
    private static RequestQueue requestQueue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // The queue outlives any screen, so it holds the application context rather than the
            // calling activity.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return RequestQueueProvider.rewriteUrl(originalUrl);
                }
            }) {
                /**
                 * Android's HttpURLConnection sends the URL as OkHttp's HttpUrl writes it (a space
                 * in the query goes as %20); the JVM's sends it as given, which cuts the request
                 * line at the space.
                 */
                @Override
                protected HttpURLConnection createConnection(URL url) throws IOException {
                    return super.createConnection(HttpUrl.get(url).url());
                }
            });
        }
        return requestQueue;
    }

    public static String rewriteUrl(String url) {
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        Matcher matcher = EXAMPLE_HOST.matcher(url);
        if (!matcher.find()) {
            return url;
        }
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        // The slash that ends the matched prefix starts the path that is kept.
        return base + url.substring(matcher.end() - 1);
    }
}
