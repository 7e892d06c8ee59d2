/*
 * Volley listener for requests whose reply is not needed: the response is cast to String and
 * dropped.
 */
package app.ui;

import com.android.volley.Response;

public class EmptyResponseListener implements Response.Listener {

    public EmptyResponseListener (final BlogAdapter adapter) {}

    @Override
    public void onResponse(Object response) {
        // the response is ignored
        String aResponse = (String) response;
    }
}
