/*
 * Parses a category listing response into RegularCategory's list. The text is read for a
 * "channelvideo" object, and each entry of its "items" array becomes a CategoryItem appended to
 * category.categoryItems. A new CategoryAdapter over that list is then set on the activity's
 * RecyclerView. emptyView is shown when the object is absent or has no keys, and hidden otherwise;
 * a JSONException is printed and stops the work wherever it occurs.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.RegularCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class CategoryResponseListener implements Response.Listener
{
    public final RegularCategory category;

    public CategoryResponseListener(RegularCategory category)
    {
        this.category = category;
    }

    @Override
    public void onResponse(Object o)
    {
        // The cast assumes the request delivers a String; any other type throws
        // ClassCastException, which the catch does not handle.
        String response = (String) o;
        JSONObject json = null;


        try
        {
            json = new JSONObject(response);
            // optJSONObject returns null for a missing key or a non-object value, which takes the
            // empty-view branch instead of throwing.
            JSONObject channelVideo = json.optJSONObject("channelvideo");

            if (channelVideo == null)
            category.emptyView.setVisibility(View.VISIBLE);

            else
            {

            // length() counts the object's keys, so an object with keys but no "items" passes this
            // test and then throws at getJSONArray, after emptyView is already hidden.
            int len = channelVideo.length();

            if (len != 0)
            {
                category.emptyView.setVisibility(View.GONE);
                JSONArray json_array = channelVideo.getJSONArray("items");
                int lenArray = json_array.length();

                for(int jIndex = 0; jIndex < lenArray; jIndex++)
                {

                    JSONObject channelvideo = json_array.getJSONObject(jIndex);

                    // categoryName and categoryMasterId are overwritten on each item, so after the
                    // loop they hold the last item's values.
                    category.categoryName = channelvideo.getString("workflowname");
                    // getString throws when a key is missing, so each item must also carry
                    // channelid, imageurl and isactive; a missing one ends the loop with no
                    // adapter set.
                    channelvideo.getString("channelid");
                    channelvideo.getString("imageurl");
                    category.categoryMasterId = channelvideo.getString("workflowmasterid");
                    channelvideo.getString("isactive");
                    category.categoryItems.add(new CategoryItem(category.categoryMasterId, category.categoryName));

                }

                category.categoryAdapter = new CategoryAdapter(category.getApplicationContext(), category.categoryItems);
                RegularCategory.getRecyclerView(category).setAdapter(category.categoryAdapter);

            }
            else
            {
                category.emptyView.setVisibility(View.VISIBLE);
            }
        } }catch(JSONException e){

            e.printStackTrace();

        }

    }
}
