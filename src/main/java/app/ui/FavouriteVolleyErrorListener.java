package app.ui;

import android.util.Log;

import com.elreto.premium_white.PagerFavouriteActivity;

import java.io.UnsupportedEncodingException;

/**
 * Logs every request error. c.a.b.t errors that carry a response also log the response body.
 */
public class FavouriteVolleyErrorListener implements c.a.b.r.a_2 {
    public FavouriteVolleyErrorListener(PagerFavouriteActivity pagerFavouriteActivity) {
    }

    @Override
    public void a(c.a.b.v error) {
        Log.e("VOLLEYERROR", error.toString());
        c.a.b.m response = error.a;
        if (error instanceof c.a.b.t && response != null) {
            try {
                String json = new String(response.a, a.a.a.a.c_2.a(response.b, "utf-8"));
                Log.i("VOLLEYRESPOSNSEERROR", json);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
