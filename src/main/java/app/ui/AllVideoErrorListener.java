package app.ui;

import android.view.View;

import com.elreto.premium_white.RegularAllVideo;

import java.io.UnsupportedEncodingException;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

public class AllVideoErrorListener implements Response.ErrorListener {
    private final RegularAllVideo allVideo;

    public AllVideoErrorListener(RegularAllVideo allVideo) {
        this.allVideo = allVideo;
    }

    /**
     * Hides the page spinner. Only server errors that carry a response get their body decoded.
     * Other errors pass without any logging, and a decoding failure only prints a stack trace.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        allVideo.pageProgressBar.setVisibility(View.GONE);
        NetworkResponse networkResponse = error.networkResponse;
        if (error instanceof ServerError && networkResponse != null) {
            try {
                String res = new String(networkResponse.data,
                        HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }
}
