/*
 * Parses a Volley JSON response for the image pager and appends each entry of data.applist to the
 * activity's lists of image URLs, post ids, titles and like counts. It then rebuilds the
 * ImagePagerAdapter over those lists, shows a toast with the total count, moves the pager to the
 * page named by postId, and shows or hides the action controls for the current page. A missing or
 * empty data object shows the empty view instead. The lists live on PagerActivity and grow with
 * every response, so their indexes must stay aligned.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.elreto.premium_white.PagerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PagerSubcategoryListener implements com.android.volley.Response.Listener<String> {
    /**
     * The activity whose views and fields this listener reads and writes directly.
     */
    public final PagerActivity activity;

    @Override
    @SuppressLint("RestrictedApi")
    public void onResponse(String response) {

        try {
            JSONObject mainJsonObj = new JSONObject(response);
            Log.i("jSon_Object", String.valueOf(mainJsonObj));
            // optJSONObject gives null when "data" is absent or is not an object, which leads to
            // the empty-view branch rather than an exception.
            JSONObject jsonoBJ = mainJsonObj.optJSONObject("data");
            Log.i("inside_subcat", String.valueOf(jsonoBJ));
            if (jsonoBJ == null) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
                PagerActivity.getControlsLayout(activity).setVisibility(View.GONE);

            } else {
                // An object with no keys counts as no results and is handled like a missing one,
                // in the final else.
                if (jsonoBJ.length() != 0) {
                    activity.emptyView.setVisibility(View.GONE);
                    activity.progressBar.setVisibility(View.VISIBLE);
                    PagerActivity.getControlsLayout(activity).setVisibility(View.VISIBLE);
                    // If applist is absent or is not an array, getJSONArray throws, and the catch
                    // at the end skips the rest of this method.
                    JSONArray imagearray = jsonoBJ.getJSONArray("applist");
                    for (int i = 0; i < imagearray.length(); i++) {
                        JSONObject imageObj = imagearray.getJSONObject(i);
                        // These activity fields are overwritten for each entry, so after the loop
                        // they hold the last entry's values. totalRecords from the last entry feeds
                        // the toast.
                        activity.rowPostId = imageObj.getString("postid");
                        activity.rowLikes = imageObj.getString("Likes");
                        activity.totalRecords = imageObj.getString("totalrecords");
                        activity.rowImageUrl = imageObj.getString("ImageURL");
                        // loadedCount keeps counting across responses, and its running value
                        // becomes the title. If it was 10, the next three entries get titles "11",
                        // "12" and "13".
                        activity.loadedCount += 1;
                        // Each list grows by exactly one element per entry in the same iteration,
                        // so index k refers to the same entry in imageUrls, likePostIds, titles
                        // and likeCounts; postIds grows in step too.
                        activity.imageUrls.add(activity.rowImageUrl);
                        activity.likePostIds.add(activity.rowPostId);
                        activity.titles.add(String.valueOf(activity.loadedCount));
                        activity.likeCounts.add(activity.rowLikes);
                        Log.i("LIKE_COUNTS", String.valueOf(activity.likeCounts));
                        Log.i("POST_IDS", String.valueOf(activity.likePostIds));
                        activity.postIds.add(activity.rowPostId);
                    }
                    // The new adapter covers every entry gathered so far, not just this response's
                    // entries, and replaces the previous adapter on the static pager.
                    activity.adapter = new ImagePagerAdapter(activity.getApplicationContext(), activity.imageUrls, activity.likePostIds, activity.titles, activity.likeCounts);
                    PagerActivity.pager.setAdapter(activity.adapter);
                    Toast toast = Toast.makeText(activity.getApplicationContext(), activity.totalRecords + " Memes", Toast.LENGTH_SHORT);
                    // A y offset of 500 moves the toast below the centre of the screen.
                    toast.setGravity(Gravity.CENTER, 0, 500);
                    toast.show();
                    // Jumps to the page whose image URL equals postId (the image URL a push
                    // names). The loop does not stop at a match, so with duplicates the last one
                    // wins.
                    if (activity.postId != null) {
                        // The loop is bounded by likePostIds but reads imageUrls; both lists gain
                        // one element per entry, so their sizes match.
                        for (int k = 0; k < activity.likePostIds.size(); k++) {
                            String targetValue = activity.imageUrls.get(k);
                            if (activity.postId.equals(targetValue)) {
                                PagerActivity.pager.setCurrentItem(k);
                            }
                        }
                    }
                    // Both branches apply the same show or hide rules; this one reads index 0 and
                    // the other reads the current page.
                    if (PagerActivity.pager.getCurrentItem() == 0) {
                        Log.i("LICK_COUNT", "L:" + activity.likeCounts);
                        // likeCounts is empty only when no entry has been added in this response
                        // or any earlier one, and then every action control is hidden.
                        if (activity.likeCounts.size() != 0) {
                            PagerActivity.getDownloadIcon(activity).setVisibility(View.VISIBLE);
                            PagerActivity.getLikeIcon(activity).setVisibility(View.VISIBLE);
                            activity.likeText.setVisibility(View.VISIBLE);
                            PagerActivity.getCommentIcon(activity).setVisibility(View.VISIBLE);
                            PagerActivity.getShareIcon(activity).setVisibility(View.VISIBLE);
                            PagerActivity.getFavouriteIcon(activity).setVisibility(View.VISIBLE);
                            // On page 0, get(0) is the current item. A count of exactly "0" hides
                            // the counter, while any other string, such as "12", is shown as it
                            // is.
                            if (activity.likeCounts.get(0).equals("0")) {
                                activity.likeText.setVisibility(View.GONE);
                            } else {
                                Log.i("P_TYPE", "Scrolled" + activity.likeCounts.get(PagerActivity.pager.getCurrentItem()));
                                activity.likeText.setVisibility(View.VISIBLE);
                                activity.likeText.setText(activity.likeCounts.get(PagerActivity.pager.getCurrentItem()));
                            }
                        } else {
                            PagerActivity.getDownloadIcon(activity).setVisibility(View.GONE);
                            PagerActivity.getLikeIcon(activity).setVisibility(View.GONE);
                            activity.likeText.setVisibility(View.GONE);
                            PagerActivity.getCommentIcon(activity).setVisibility(View.GONE);
                            PagerActivity.getShareIcon(activity).setVisibility(View.GONE);
                            PagerActivity.getFavouriteIcon(activity).setVisibility(View.GONE);
                        }
                    } else {
                        if (activity.likeCounts.size() != 0) {
                            PagerActivity.getDownloadIcon(activity).setVisibility(View.VISIBLE);
                            PagerActivity.getLikeIcon(activity).setVisibility(View.VISIBLE);
                            activity.likeText.setVisibility(View.VISIBLE);
                            PagerActivity.getCommentIcon(activity).setVisibility(View.VISIBLE);
                            PagerActivity.getShareIcon(activity).setVisibility(View.VISIBLE);
                            PagerActivity.getFavouriteIcon(activity).setVisibility(View.VISIBLE);
                            // The count is compared as a string, so "0" hides the counter and "3"
                            // shows the text 3.
                            if (activity.likeCounts.get(PagerActivity.pager.getCurrentItem()).equals("0")) {
                                activity.likeText.setVisibility(View.GONE);
                            } else {
                                activity.likeText.setVisibility(View.VISIBLE);
                                activity.likeText.setText(activity.likeCounts.get(PagerActivity.pager.getCurrentItem()));
                            }
                        } else {
                            PagerActivity.getDownloadIcon(activity).setVisibility(View.GONE);
                            PagerActivity.getLikeIcon(activity).setVisibility(View.GONE);
                            activity.likeText.setVisibility(View.GONE);
                            PagerActivity.getCommentIcon(activity).setVisibility(View.GONE);
                            PagerActivity.getShareIcon(activity).setVisibility(View.GONE);
                            PagerActivity.getFavouriteIcon(activity).setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Reached when data is an object with no keys; the views are set the same way
                    // as when data is missing.
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.progressBar.setVisibility(View.GONE);
                    PagerActivity.getControlsLayout(activity).setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public PagerSubcategoryListener(final PagerActivity activity) {
        this.activity = activity;
    }
}
