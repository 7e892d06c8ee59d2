/*
 * Parses a JSON string response and appends each entry of data.applist to the activity's parallel
 * lists of image URLs, post ids, item numbers, like counts and titles. After the loop, a new
 * ImagePagerAdapter is built over those same lists and set on the activity's static ViewPager. Ads
 * are then refreshed and the pager moves to pageCount - 1. A missing or empty data object shows
 * the empty view and hides the progress bar.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.elreto.premium_white.PagerFavouriteActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavouriteResponseListener2 implements Response.Listener {

    public final PagerFavouriteActivity activity;

    @Override
    @SuppressLint("RestrictedApi")
    public void onResponse(Object o) {
        // The cast assumes the request delivers a String; any other type throws
        // ClassCastException, which the JSON catch does not handle.
        String response = (String) o;
        try {

            JSONObject obj = new JSONObject(response);

            // optJSONObject returns null when data is absent or is not an object, and that case is
            // treated like an empty result.
            JSONObject object = obj.optJSONObject("data");
            if (object == null) {
                activity.emptyView.setVisibility((View.VISIBLE));
                activity.progressBar.setVisibility(View.GONE);
                return;
            }
            if (object.length() != 0) {
                activity.emptyView.setVisibility((View.GONE));
                activity.progressBar.setVisibility(View.VISIBLE);
                // getJSONArray throws JSONException if applist is missing, which skips the adapter
                // setup and leaves the progress bar visible.
                JSONArray jsonArray = object.getJSONArray("applist");


                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // The row fields are written on the activity for each entry and then copied
                    // into the lists, so after the loop they hold the last entry's values.
                    activity.rowPostId = jsonObject.getString("postid");
                    activity.rowLikes = jsonObject.getString("likes");
                    activity.rowImageUrl = jsonObject.getString("imageurl");
                    // itemCount keeps counting across responses, so itemNumbers get 1, 2, 3 and
                    // so on in arrival order.
                    activity.itemCount = activity.itemCount + 1;
                    activity.imageUrls.add(activity.rowImageUrl);
                    activity.postIds.add(activity.rowPostId);
                    activity.itemNumbers.add(String.valueOf(activity.itemCount));
                    activity.likeCounts.add(activity.rowLikes);
                    Log.i("LIKE_COUNTS", String.valueOf(activity.likeCounts));
                    Log.i("POST_IDS", String.valueOf(activity.postIds));
                    activity.titles.add(activity.rowPostId);
                }

                // The adapter gets the activity's lists themselves, so entries from earlier
                // responses stay on the pager alongside the new ones.
                activity.adapter = new ImagePagerAdapter(activity.getApplicationContext(), activity.imageUrls, activity.postIds, activity.itemNumbers, activity.likeCounts);
                activity.adapter.notifyDataSetChanged();
                PagerFavouriteActivity.viewPager.setAdapter(activity.adapter);

                PagerFavouriteActivity.refreshAdsEngine(activity);
                 // pageCount is not changed here; a pageCount of 3 selects the third page, at
                 // index 2.
                 PagerFavouriteActivity.viewPager.setCurrentItem(activity.pageCount - 1);



            }
            else{
                activity.emptyView.setVisibility((View.VISIBLE));
                activity.progressBar.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            // A JSON error part-way through keeps the entries already added to the lists but skips
            // building the adapter.
            e.printStackTrace();
        }
    }

    public FavouriteResponseListener2(PagerFavouriteActivity activity) {

        this.activity = activity;
    }
}
