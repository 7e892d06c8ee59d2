/*
 * Turns a JSON page of posts into pager content. Each entry of data.applist is appended to the
 * activity's parallel lists, then a new adapter is built over those lists and the pager moves to
 * the current page. A missing or empty data object shows the empty view instead. The lists are not
 * cleared here, so each response adds to earlier pages.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.elreto.premium_white.PagerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class PagerResponseListener implements Response.Listener<String> {
    private final PagerActivity activity;

    public PagerResponseListener(PagerActivity pagerActivity) {
        activity = pagerActivity;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onResponse(String response) {
        JSONObject j = null;
        try {
            j = new JSONObject(response);
            // optJSONObject returns null when data is absent or is not an object, where
            // getJSONObject would throw.
            JSONObject jsonObject1 = j.optJSONObject("data");
            if(jsonObject1==null)
            {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
            }
            else if (jsonObject1.length() != 0) {
                activity.emptyView.setVisibility(View.GONE);
                activity.progressBar.setVisibility(View.VISIBLE);
                // getJSONArray throws when applist is missing, which jumps to the catch and leaves
                // the views as set above.
                JSONArray jsonArray = jsonObject1.getJSONArray("applist");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // The row fields are overwritten on each pass, so after the loop they hold the
                    // last entry's values.
                    activity.rowPostId = jsonObject.getString("postid");
                    activity.rowLikes = jsonObject.getString("Likes");
                    activity.rowImageUrl = jsonObject.getString("ImageURL");

                    // Titles are running numbers. With loadedCount 10 and three entries they become
                    // "11", "12" and "13".
                    activity.loadedCount = activity.loadedCount + 1;

                    activity.imageUrls.add(activity.rowImageUrl);
                    // Every list gets exactly one value per entry, so the five lists stay the same
                    // length and share one index per post.
                    activity.likePostIds.add(activity.rowPostId);
                    activity.titles.add(String.valueOf(activity.loadedCount));
                    activity.likeCounts.add(activity.rowLikes);
                    activity.postIds.add(activity.rowPostId);
                }

                // The new adapter covers the whole lists and replaces the old one, so earlier
                // entries are shown again alongside the new ones.
                activity.adapter = new ImagePagerAdapter(activity.getApplicationContext(), activity.imageUrls, activity.likePostIds, activity.titles, activity.likeCounts);

                PagerActivity.pager.setAdapter(activity.adapter);
                Log.i("CHECK_CURRENT_ITEM", "S" + String.valueOf(activity.currentPage));

                // currentPage is counted from one. With currentPage 3 the pager opens on index 2.
                PagerActivity.pager.setCurrentItem(activity.currentPage - 1);
            }
            else {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
