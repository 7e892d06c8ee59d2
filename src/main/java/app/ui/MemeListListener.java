/*
 * Handles a server reply for the image pager. It parses the JSON text and appends each item of
 * data.applist to PagerFavouriteActivity's parallel lists. It then rebuilds ImagePagerAdapter over
 * those lists and chooses which page and which action icons to show. A missing or empty "data"
 * object shows the empty view instead. The lists and itemCount live on the activity and are only
 * appended to here, so a later response adds to what earlier ones loaded. viewPager is static on
 * the activity class and is shared by every call.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.elreto.premium_white.PagerFavouriteActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class MemeListListener implements Response.Listener {
    public final PagerFavouriteActivity activity;

    public MemeListListener(PagerFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onResponse(Object string) {
        // The raw-typed listener delivers the response as Object, and the cast expects the String
        // body.
        String response = (String) string;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optJSONObject yields null when "data" is absent or is not an object; that case gets
            // the empty state.
            JSONObject postJson = jsonObject.optJSONObject("data");
            if(postJson==null){
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
                PagerFavouriteActivity.getControlsLayout(activity).setVisibility(View.GONE);
            }else if(postJson.length()!=0){
                activity.emptyView.setVisibility(View.GONE);
                // The progress bar is made visible here and is not hidden again in this method.
                activity.progressBar.setVisibility(View.VISIBLE);
                PagerFavouriteActivity.getControlsLayout(activity).setVisibility(View.VISIBLE);
                // getJSONArray throws when "applist" is missing. The catch below then leaves
                // emptyView hidden and the progress bar visible, as just set.
                JSONArray postArray = postJson.getJSONArray("applist");
                for (int i = 0; i < postArray.length(); i++) {
                    // An item that lacks any of the four keys throws mid-loop. Items before it
                    // stay in the lists, but no adapter is built.
                    JSONObject item = postArray.getJSONObject(i);
                    // The row fields keep only the values of the last item. The toast below
                    // therefore shows the last item's "totalrecords".
                    activity.rowPostId = item.getString("postid");
                    activity.rowLikes = item.getString("likes");
                    activity.totalRecords = item.getString("totalrecords");
                    activity.rowImageUrl = item.getString("imageurl");
                    // itemCount is not reset in this method, so description numbers continue
                    // across responses. With itemCount at 3 and two new items, the itemNumbers
                    // are "4" and "5".
                    activity.itemCount++;
                    // The lists are appended in step, so index i in imageUrls, postIds,
                    // itemNumbers and likeCounts describes one item; titles also receives the post
                    // id.
                    activity.imageUrls.add(activity.rowImageUrl);
                    activity.postIds.add(activity.rowPostId);
                    activity.itemNumbers.add(String.valueOf(activity.itemCount));
                    activity.likeCounts.add(activity.rowLikes);
                    Log.i("LIKE_COUNTS",String.valueOf(activity.likeCounts));
                    Log.i("POST_IDS",String.valueOf(activity.postIds));
                    activity.titles.add(activity.rowPostId);
                }
                // A new adapter is built over the whole accumulated lists on each response and
                // replaces the previous one on the pager.
                activity.adapter = new ImagePagerAdapter(
                        activity.getApplicationContext(),
                        activity.imageUrls,
                        activity.postIds,
                        activity.itemNumbers,
                        activity.likeCounts
                );
                PagerFavouriteActivity.viewPager.setAdapter(activity.adapter);
                // activity.position is applied first. The two searches below may move the pager
                // again, and the last setCurrentItem call decides the page.
                PagerFavouriteActivity.viewPager.setCurrentItem(activity.position);
                activity.adapter.notifyDataSetChanged();

                if (activity.postId != null) {
                    // postId is compared with each image URL and the loop does not break. With
                    // matches at indexes 1 and 4, the pager ends on 4.
                    for (int j = 0; j < activity.imageUrls.size(); j++) {
                        Log.i("PUSH_STRING", "V" + activity.imageUrls.get(j));
                        if (activity.postId.equals(activity.imageUrls.get(j))) {
                            PagerFavouriteActivity.viewPager.setCurrentItem(j);
                        }
                    }
                }

                Toast toast = Toast.makeText(activity.getApplicationContext(), activity.totalRecords+" Memes", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 500);
                toast.show();

                if (activity.tempText != null) {
                    // This runs after the postId search, so a tempText match in postIds overrides
                    // either earlier choice; again the last match wins.
                    for (int k = 0; k < activity.postIds.size(); k++) {
                        if (activity.tempText.equals(activity.postIds.get(k))) {
                            PagerFavouriteActivity.viewPager.setCurrentItem(k);
                        }
                    }
                }

                // Both branches set the five controls the same way and differ only in which like
                // count decides whether likeText is hidden.
                if (PagerFavouriteActivity.viewPager.getCurrentItem() == 0) {
                    Log.i("LICK_COUNT", "L:" + activity.likeCounts);
                    // An empty likeCounts hides all five controls.
                    if (activity.likeCounts.size() != 0) {
                        PagerFavouriteActivity.getDownloadIcon(activity).setVisibility(View.VISIBLE);
                        PagerFavouriteActivity.getLikeIcon(activity).setVisibility(View.VISIBLE);
                        activity.likeText.setVisibility(View.VISIBLE);
                        PagerFavouriteActivity.getCommentIcon(activity).setVisibility(View.VISIBLE);
                        PagerFavouriteActivity.getShareIcon(activity).setVisibility(View.VISIBLE);
                        // On page 0, index 0 is also the current item, so this tests the same
                        // entry as the other branch.
                        if (activity.likeCounts.get(0).equals("0")) {
                            activity.likeText.setVisibility(View.GONE);
                        } else {
                            Log.i("P_TYPE", "Scrolled" + activity.likeCounts.get(PagerFavouriteActivity.viewPager.getCurrentItem()));
                            activity.likeText.setVisibility(View.VISIBLE);
                            activity.likeText.setText(activity.likeCounts.get(PagerFavouriteActivity.viewPager.getCurrentItem()));
                        }
                    } else {
                        PagerFavouriteActivity.getDownloadIcon(activity).setVisibility(View.GONE);
                        PagerFavouriteActivity.getLikeIcon(activity).setVisibility(View.GONE);
                        activity.likeText.setVisibility(View.GONE);
                        PagerFavouriteActivity.getCommentIcon(activity).setVisibility(View.GONE);
                        PagerFavouriteActivity.getShareIcon(activity).setVisibility(View.GONE);
                    }
                } else {
                    if (activity.likeCounts.size() != 0) {
                        PagerFavouriteActivity.getDownloadIcon(activity).setVisibility(View.VISIBLE);
                        PagerFavouriteActivity.getLikeIcon(activity).setVisibility(View.VISIBLE);
                        activity.likeText.setVisibility(View.VISIBLE);
                        PagerFavouriteActivity.getCommentIcon(activity).setVisibility(View.VISIBLE);
                        PagerFavouriteActivity.getShareIcon(activity).setVisibility(View.VISIBLE);
                        // A count of exactly "0" hides likeText; any other string, such as "12",
                        // is shown as the text.
                        if (activity.likeCounts.get(PagerFavouriteActivity.viewPager.getCurrentItem()).equals("0")) {
                            activity.likeText.setVisibility(View.GONE);
                        } else {
                            activity.likeText.setVisibility(View.VISIBLE);
                            activity.likeText.setText(activity.likeCounts.get(PagerFavouriteActivity.viewPager.getCurrentItem()));
                        }
                    } else {
                        PagerFavouriteActivity.getDownloadIcon(activity).setVisibility(View.GONE);
                        PagerFavouriteActivity.getLikeIcon(activity).setVisibility(View.GONE);
                        activity.likeText.setVisibility(View.GONE);
                        PagerFavouriteActivity.getCommentIcon(activity).setVisibility(View.GONE);
                        PagerFavouriteActivity.getShareIcon(activity).setVisibility(View.GONE);
                    }
                }
            }else{
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
                PagerFavouriteActivity.getControlsLayout(activity).setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // Parse errors are only printed, and the views keep whatever visibility was set before
            // the failing call.
            e.printStackTrace();
        }
    }
}
