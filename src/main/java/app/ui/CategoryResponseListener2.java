/*
 * Handles a Volley reply listing category entries for a RegularCategory screen. It parses the
 * JSON, hides the empty view, appends one CategoryItem per entry of the "items" array inside
 * "channelvideo", then asks the screen's adapter to redraw the touched row.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.RegularCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class CategoryResponseListener2 implements Response.Listener {
    public final RegularCategory category;

    public CategoryResponseListener2(final RegularCategory category) {
        this.category = category;
    }

    @Override
    public void onResponse(Object response) {
        // A response that is not a String throws ClassCastException here, which the catch below
        // does not handle.
        String aResponse = (String) response;
         try {
        JSONObject resultsObj = new JSONObject(aResponse);
        JSONObject channelVideo = resultsObj.optJSONObject("channelvideo");
        // A missing or empty channelvideo object returns without touching the empty view or the
        // list.
        if(channelVideo != null){
            if(channelVideo.length() == 0){
                return;
            }
            category.emptyView.setVisibility(View.GONE);
            JSONArray items = channelVideo.getJSONArray("items");
            int count = items.length();
            for (int i = 0; i < count; i++) {
                JSONObject item = items.getJSONObject(i);
                // categoryName and categoryMasterId are overwritten per entry, so after the loop
                // they hold the last entry's values.
                category.categoryName = item.getString("workflowname");
                // values that are read but not kept still have to be present
                item.getString("channelid");
                item.getString("imageurl");
                category.categoryMasterId = item.getString("workflowmasterid");
                item.getString("isactive");
                category.categoryItems.add(
                        new CategoryItem(category.categoryMasterId, category.categoryName)
                );
            }
            // A JSONException partway skips this call, leaving the entries added so far in the
            // list.
            category.categoryAdapter.notifyItemChanged(category.touchedPosition);
        }
             } catch (JSONException e) {
                 e.printStackTrace();
             }
    }

}
