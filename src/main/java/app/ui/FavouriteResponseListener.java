/*
 * Volley success handler for an add-to-favourite request. It parses the string response, and when
 * its data object is present and not empty, logs the applist array and shows a centred Added To
 * Favourite toast. Malformed JSON or a missing applist only prints the stack trace.
 */
package app.ui;

import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.android.volley.Response;
import com.elreto.premium_white.PagerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavouriteResponseListener implements Response.Listener {
    public final PagerActivity activity;

    public FavouriteResponseListener(PagerActivity pagerActivity) {
        this.activity = pagerActivity;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        try {
            JSONArray jsonArray;
            JSONObject data = new JSONObject(response).optJSONObject("data");
            // A missing or empty data object shows no toast at all.
            if (data != null && data.length() != 0) {
                jsonArray = data.getJSONArray("applist");
                Log.i("inside_category_item", String.valueOf(jsonArray));
                Toast t = Toast.makeText(this.activity.getApplicationContext(), "Added To Favourite", Toast.LENGTH_SHORT);
                // The toast is centred, then moved 500 pixels down by the y offset.
                t.setGravity(Gravity.CENTER, 0, 500);
                t.show();
            }
        } catch (JSONException er) {
            er.printStackTrace();
        }
    }
}
