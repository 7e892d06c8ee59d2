/*
 * Volley listener that turns a JSON list of posts into pages of the activity's image pager. Each
 * applist item is appended to the activity's parallel lists, a new ImagePagerAdapter is built over
 * them, a count toast is shown, a requested post is paged to, and the action icons and like text
 * are set for the current page. An absent or keyless data object shows the empty view instead.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.elreto.premium_white.PagerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCategoryResponseListener implements Response.Listener<String> {

    public final PagerActivity activity;

    public SubCategoryResponseListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onResponse(String response){
        // A missing key or malformed item throws JSONException, which skips the rest: lists keep
        // the items appended so far and the views stay as they were.
        try {
            JSONObject data = new JSONObject(response);
            // optJSONObject returns null when data is absent or not an object, and that case is
            // handled like an empty result.
            JSONObject categorydata = data.optJSONObject("data");
            if (categorydata == null) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
                PagerActivity.getControlsLayout(activity).setVisibility(View.GONE);
            } else {
                // length counts the keys of data, so any key at all passes this check; if applist
                // is then missing, getJSONArray throws.
                if (categorydata.length() != 0) {
                    activity.emptyView.setVisibility(View.GONE);
                    // The progress bar is shown here and not hidden again in this method.
                    activity.progressBar.setVisibility(View.VISIBLE);
                    PagerActivity.getControlsLayout(activity).setVisibility(View.VISIBLE);

                    JSONArray applistarray = categorydata.getJSONArray("applist");
                    Log.i("inside_sub_cat_items", String.valueOf(applistarray));
                    for (int i = 0; i < applistarray.length(); i++) {
                        JSONObject appcategory = applistarray.getJSONObject(i);

                        // These row fields are overwritten by each item, so after the loop they
                        // hold the last item's values.
                        activity.rowPostId = appcategory.getString("postid");
                        activity.rowImageUrl = appcategory.getString("imageurl");
                        activity.rowLikes = appcategory.getString("Likes");
                        activity. totalRecords = appcategory.getString("totalrecords");

                        // The lists are only appended to here, so repeated responses add to the
                        // earlier items. titles gets the running loadedCount: with loadedCount 0
                        // before three items, titles gets "1", "2", "3".
                        activity.loadedCount=activity.loadedCount+1;

                        // Each item adds one entry, in the same order, to imageUrls, likePostIds,
                        // likeCounts and titles, so index i of each list belongs to page i.
                        activity. imageUrls.add(activity.rowImageUrl);
                        activity.likePostIds.add(activity.rowPostId);
                        activity. likeCounts.add(activity.rowLikes);

                        activity.titles.add(String.valueOf(activity.loadedCount));

                        Log.i("Lfvjv", String.valueOf(activity. imageUrls));
                        Log.i("POST_IDS", String.valueOf(activity.likePostIds));
                        Log.i("LIKE_CHECK", String.valueOf(activity. likeCounts));

                        // postIds gets the same ids as likePostIds but is not passed to the
                        // adapter.
                        activity.postIds.add(activity.rowPostId);
                    }

                    // The new adapter covers the whole lists, so items from earlier responses and
                    // this one show together.
                    activity.adapter = new ImagePagerAdapter(activity.getApplicationContext(), activity. imageUrls,activity.likePostIds,activity.titles,activity.likeCounts);

                    // pager is a static field of PagerActivity, shared by all its instances.
                    PagerActivity.pager.setAdapter(activity.adapter);

                    Toast mToast;

                    // totalRecords comes from the last array item. With an empty applist, it keeps
                    // its earlier value. A y offset of 500 moves the toast down from the center.
                    mToast = Toast.makeText(activity.getApplicationContext(), activity.totalRecords+" Memes", Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER,0,500);
                    mToast.show();



                    // Jump to the page of the requested post (postId holds the image URL a push
                    // names), if any
                    if (activity.postId != null) {
                        // The loop has no break, so with duplicate URLs the last matching page is
                        // selected.
                        for (int i = 0; i < activity.likePostIds.size(); i++) {
                            // The loop is bounded by likePostIds but reads imageUrls; the appends
                            // above add to both, keeping their lengths equal.
                            if (activity. postId.equals(activity.imageUrls.get(i))) {
                                PagerActivity.pager.setCurrentItem(i);
                            }
                        }
                    }

                    // Both branches differ only in the index read: page 0 reads likeCounts at 0,
                    // other pages read the current index.
                    if(PagerActivity.pager.getCurrentItem()==0){
                        // An empty likeCounts means no pages, so every action icon and the like
                        // text are hidden.
                        if(activity.likeCounts.size()!=0) {
                            PagerActivity.getDownloadIcon(activity).setVisibility(View.VISIBLE);
                            PagerActivity.getLikeIcon(activity).setVisibility(View.VISIBLE);
                            activity.likeText.setVisibility(View.VISIBLE);
                            PagerActivity.getCommentIcon(activity).setVisibility(View.VISIBLE);
                            PagerActivity.getShareIcon(activity).setVisibility(View.VISIBLE);
                            PagerActivity.getFavouriteIcon(activity).setVisibility(View.VISIBLE);
                            // A like count of exactly "0" hides the text instead of showing 0.
                            if (activity.likeCounts.get(0).equals("0")) {
                                activity.likeText.setVisibility(View.GONE);

                            } else {
                                activity.likeText.setVisibility(View.VISIBLE);
                                // Example: likeCounts ["5", "0"] shows "5" on page 0 and hides the
                                // text on page 1.
                                activity.likeText.setText(activity.likeCounts.get(PagerActivity.pager.getCurrentItem()));
                            }
                        }
                        else{
                            PagerActivity.getDownloadIcon(activity).setVisibility(View.GONE);
                            PagerActivity.getLikeIcon(activity).setVisibility(View.GONE);
                            activity.likeText.setVisibility(View.GONE);
                            PagerActivity.getCommentIcon(activity).setVisibility(View.GONE);
                            PagerActivity.getShareIcon(activity).setVisibility(View.GONE);
                            PagerActivity.getFavouriteIcon(activity).setVisibility(View.GONE);
                        }

                    }
                    else{
                        if(activity.likeCounts.size()!=0) {
                            PagerActivity.getDownloadIcon(activity).setVisibility(View.VISIBLE);
                            PagerActivity.getLikeIcon(activity).setVisibility(View.VISIBLE);
                            activity.likeText.setVisibility(View.VISIBLE);
                            PagerActivity.getCommentIcon(activity).setVisibility(View.VISIBLE);
                            PagerActivity.getShareIcon(activity).setVisibility(View.VISIBLE);
                            PagerActivity.getFavouriteIcon(activity).setVisibility(View.VISIBLE);
                            // The current index is valid here because likeCounts has one entry per
                            // page.
                            if (activity.likeCounts.get(PagerActivity.pager.getCurrentItem()).equals("0")) {
                                activity.likeText.setVisibility(View.GONE);

                            } else {
                                activity.likeText.setVisibility(View.VISIBLE);
                                activity.likeText.setText(activity.likeCounts.get(PagerActivity.pager.getCurrentItem()));
                            }
                        }
                        else{
                            PagerActivity.getDownloadIcon(activity).setVisibility(View.GONE);
                            PagerActivity.getLikeIcon(activity).setVisibility(View.GONE);
                            activity.likeText.setVisibility(View.GONE);
                            PagerActivity.getCommentIcon(activity).setVisibility(View.GONE);
                            PagerActivity.getShareIcon(activity).setVisibility(View.GONE);
                            PagerActivity.getFavouriteIcon(activity).setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A data object with no keys is handled like a missing one.
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.progressBar.setVisibility(View.GONE);
                    PagerActivity.getControlsLayout(activity).setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            // Parse errors are only printed; nothing tells the user.
            e.printStackTrace();
        }
    }
}
