/*
 * Volley response handler that reads a JSON page of workflows into FilterActivity's language lists
 * and then attaches the language adapter to the spinner. Each entry under channelvideo.items adds
 * its workflowname to languages and its workflowmasterid to languageIds, so both lists grow
 * together with matching indexes. Parse failures are only printed, and the lists keep whatever
 * entries were added before the failure.
 */
package app.ui;

import android.util.Log;

import com.elreto.premium_white.FilterActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class FilterResponseListener2 implements Response.Listener {

    public final FilterActivity activity;

    public FilterResponseListener2(FilterActivity activity) {

        this.activity=activity;
    }
    @Override
    public void onResponse(Object response) {

        // The cast needs the request to deliver a String.
        String jsonStr = (String) response;
        JSONObject jsonObject = null, jsonObject1;
        try {
            Log.i("Third_Item", jsonStr);
            jsonObject = new JSONObject(jsonStr);
            // optJSONObject gives null when channelvideo is missing or is not an object, which
            // skips every update; a malformed response string throws before this and is only
            // printed.
            jsonObject1 = jsonObject.optJSONObject("channelvideo");
            if (jsonObject1 != null) {
                if (jsonObject1.length() != 0) {
                    JSONArray array = jsonObject1.getJSONArray("items");

                    for (int k2 = 0; k2 < array.length(); k2++) {
                        JSONObject json = array.getJSONObject(k2);
                        // These fields are overwritten for every item, so after the loop they hold
                        // the last item's values.
                        activity.languageName = json.getString("workflowname");
                        activity.languageMasterId = json.getString("workflowmasterid");
                        activity.languages.add(activity.languageName);
                        activity.languageIds.add(activity.languageMasterId);

                        Log.i("ITEM_CAT", String.valueOf(activity.languageIds));
                    }
                    activity.languageSpinner.setAdapter(activity.languageAdapter);


                    // Only a batch of exactly 15 items calls loadLanguages.
                    if (array.length() == 15) {

                        activity.loadLanguages();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
