/*
 * Handles the response that decides the home screen version. The text is parsed for
 * channelvideo.items, and when that array has at least one element, MainActivity's homeScreenJson
 * is set to "2", saved under "version" in versionPrefs, and RegularHome is started. An empty array
 * does nothing, and any JSONException, including one for a missing key, is printed and leaves
 * preferences and screen unchanged.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import com.elreto.premium_white.MainActivity;
import com.elreto.premium_white.RegularHome;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class MainResponseListener implements Response.Listener {
    public final MainActivity activity;

    public MainResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;

        JSONObject json = null;

        try {
            json = new JSONObject(response);
            JSONObject channelVideo = json.getJSONObject("channelvideo");
            JSONArray json_array = channelVideo.getJSONArray("items");
            int lenArray = json_array.length();
            if (lenArray != 0) {
                // Only the first item is taken: the preference is written and RegularHome started
                // once, however many items there are.
                for (int jIndex = 0; jIndex < lenArray; jIndex++) {
                    // getJSONObject throws when the first element is not an object, which skips
                    // the saving and navigation below.
                    json_array.getJSONObject(jIndex);

                    activity.homeScreenJson = "2";
                    SharedPreferences.Editor editor = activity.versionPrefs.edit();
                    editor.putString("version", activity.homeScreenJson);
                    // commit writes synchronously on the calling thread, so the version is stored
                    // before RegularHome starts.
                    editor.commit();

                    Intent intent = new Intent(activity.getApplicationContext(), RegularHome.class);
                    activity.startActivity(intent);
                    break;
                }
            }
        } catch (JSONException e) {

            e.printStackTrace();

        }

    }

}
