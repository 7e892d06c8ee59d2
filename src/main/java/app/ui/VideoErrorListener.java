package app.ui;

import com.elreto.premium_white.RegularAllVideo;

import java.io.UnsupportedEncodingException;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import app.net.RequestQueueProvider;

/**
 * The video argument is not stored.
 */
public class VideoErrorListener implements Response.ErrorListener {

public VideoErrorListener(final RegularAllVideo video) {
        }
        @Override
        public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                // Only errors of type ServerError that carry a response are looked at; all others are
                // ignored.
                if ((error instanceof ServerError) && (response != null)) {
                        try {
                                // the decoded body is not used
                                new String(response.data, RequestQueueProvider.parseCharset(response.headers, "utf-8"));
                        } catch (UnsupportedEncodingException e1) {
                                // An unsupported charset is only printed and is never rethrown.
                                e1.printStackTrace();
                        }
                }

        }


}
