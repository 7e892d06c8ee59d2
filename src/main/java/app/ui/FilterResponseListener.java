/*
 * Parses a JSON string response into category names and ids and appends them to FilterActivity's
 * lists. It then binds the category adapter to the spinner. When a batch has exactly 15 items, it
 * calls activity.loadCategories again.
 */
package app.ui;

import android.util.Log;

import com.android.volley.Response;
import com.elreto.premium_white.FilterActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterResponseListener implements Response.Listener {
    public final FilterActivity activity;

    public FilterResponseListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String jsonStr = (String) response;
        try {
            Log.i("Third_Item", jsonStr);
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject videos = jsonObject.optJSONObject("channelvideo");
            // A missing or empty channelvideo object leaves the lists and the spinner untouched.
            if(videos!=null && videos.length()!=0){

                JSONArray itemsArray = videos.getJSONArray("items");
                for (int i = 0; i < itemsArray.length(); i++) {
                    JSONObject video = itemsArray.getJSONObject(i);
                    // getString throws when a key is missing. The catch below then ends the loop,
                    // so items already added stay but setAdapter is skipped.
                    activity.categoryName = video.getString("workflowname");
                    activity.categoryMasterId = video.getString("workflowmasterid");

                    //populating arraylist with itemdata
                    activity.categories.add(activity.categoryName);
                    activity.categoryIds.add(activity.categoryMasterId);
                    Log.i("ITEM_CAT",String.valueOf(activity.categoryIds));
                }
                //setting categorySpinner to adapter and thus gets reflected on Ui categorySpinner
                activity.categorySpinner.setAdapter(activity.categoryAdapter);

                // Only a count of exactly 15 triggers another load; 14 or 16 items end here.
                if (itemsArray.length() ==15){
                    activity.loadCategories();
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
