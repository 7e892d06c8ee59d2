package app.ui;

import android.view.View;

import com.elreto.premium_white.RegularAllVideo;

import java.io.UnsupportedEncodingException;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Hides the screen's page spinner when a page fails to load.
 */
public class VideoErrorListener implements Response.ErrorListener {

private final RegularAllVideo video;

public VideoErrorListener(final RegularAllVideo video) {
                this.video = video;
        }
        @Override
        public void onErrorResponse(VolleyError error) {
                video.pageProgressBar.setVisibility(View.GONE);
                NetworkResponse response = error.networkResponse;
                // Only errors of type ServerError that carry a response are looked at; all others are
                // ignored.
                if ((error instanceof ServerError) && (response != null)) {
                        try {
                                // the decoded body is not used
                                new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                        } catch (UnsupportedEncodingException e1) {
                                // An unsupported charset is only printed and is never rethrown.
                                e1.printStackTrace();
                        }
                }

        }


}
