/*
 * Volley listener that rebuilds the activity's video list from a JSON response. Each applist
 * item's fields go through the activity's row fields; the view, like and dislike counts are
 * shortened by digit length, a subtitle is built from likes and views, and a VideoItem2 is added.
 * A new VideoListAdapter is then set on the recycler view. A missing or keyless data object clears
 * the list, refreshes any existing adapter, hides the fab and shows the empty view.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.elreto.premium_white.RegularAllVideo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class VideoListResponseListener3 implements Response.Listener<String> {

    public final RegularAllVideo activity;

    public VideoListResponseListener3(RegularAllVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject data = new JSONObject(response);
            // optJSONObject returns null when data is absent or not an object.
            JSONObject categorydata = data.optJSONObject("data");
            if (categorydata == null) {
                activity.fab.setVisibility(View.GONE);
                activity.videoList.clear();
                // The null check covers a response that arrives before any adapter has been set.
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
                activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                if (categorydata.length() != 0) {
                    // Clearing first makes each response replace the earlier items rather than add
                    // to them.
                    activity.videoList.clear();
                    activity.emptyView.setVisibility(View.GONE);
                    activity.fab.setVisibility(View.VISIBLE);

                    JSONArray array = categorydata.getJSONArray("applist");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        // The value is dropped, but getString still throws JSONException when the
                        // key is missing, so this key (like channelid, categoryid, isactive and
                        // lastmodified) must be present.
                        object.getString("VideoId");
                        object.getString("channelid");
                        activity.rowVideoUrl = object.getString("VideoUrl");
                        activity.viewTitle = object.getString("viewtitle");
                        activity.rowUploadDate = object.getString("UploadDate");
                        // A date that does not match the pattern only prints the ParseException;
                        // the item is still added.
                        SimpleDateFormat inFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                        Date date = null;
                        try {
                            date = inFormat.parse(activity.rowUploadDate);
                            SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM yyyy");
                            outFormat.format(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        activity.rowImageUrl = object.getString("imageUrl");
                        object.getString("categoryid");
                        object.getString("isactive");
                        activity.rowLikes = object.getString("likescount");
                        activity.rowViews = object.getString("viewscount");
                        activity.rowDislikes = object.getString("dislikecount");
                        activity.rowDescription = object.getString("videodesc");

                        // Abbreviate counts by digit length: thousands (K), lakhs (L), crores (C)
                        int count = activity.rowViews.length();
                        // Example: "15432" has 5 digits and 15432 / 1000 is 15 by integer
                        // division, giving "15K"; "2500000" has 7 digits and gives "25L". Division
                        // truncates before Math.round, so results round down. Lengths under 4 or
                        // over 9 keep their text.
                        switch (count) {
                            case 4:
                                // Non-digit text of these lengths makes parseInt throw
                                // NumberFormatException, which ends the parse like a missing key.
                                activity.rowViews = String.valueOf(Math.round(Integer.parseInt(activity.rowViews) / 1000) + "K");
                                break;
                            case 5:
                                activity.rowViews = String.valueOf(Math.round(Integer.parseInt(activity.rowViews) / 1000) + "K");
                                break;
                            case 6:
                                activity.rowViews = String.valueOf(Math.round(Integer.parseInt(activity.rowViews) / 100000) + "L");
                                break;
                            case 7:
                                activity.rowViews = String.valueOf(Math.round(Integer.parseInt(activity.rowViews) / 100000) + "L");
                                break;
                            case 8:
                                activity.rowViews = String.valueOf(Math.round(Integer.parseInt(activity.rowViews) / 10000000) + "C");
                                break;
                            case 9:
                                activity.rowViews = String.valueOf(Math.round(Integer.parseInt(activity.rowViews) / 10000000) + "C");
                        }
                        // Only views get a suffix here; " Likes" is added when the subtitle is
                        // built.
                        activity.rowViews = activity.rowViews + " Views";

                        int count1 = activity.rowLikes.length();
                        // Likes and dislikes use the same length rule as views.
                        switch (count1) {
                            case 4:
                                activity.rowLikes = String.valueOf(Math.round(Integer.parseInt(activity.rowLikes) / 1000) + "K");
                                break;
                            case 5:
                                activity.rowLikes = String.valueOf(Math.round(Integer.parseInt(activity.rowLikes) / 1000) + "K");
                                break;
                            case 6:
                                activity.rowLikes = String.valueOf(Math.round(Integer.parseInt(activity.rowLikes) / 100000) + "L");
                                break;
                            case 7:
                                activity.rowLikes = String.valueOf(Math.round(Integer.parseInt(activity.rowLikes) / 100000) + "L");
                                break;
                            case 8:
                                activity.rowLikes = String.valueOf(Math.round(Integer.parseInt(activity.rowLikes) / 10000000) + "C");
                                break;
                            case 9:
                                activity.rowLikes = String.valueOf(Math.round(Integer.parseInt(activity.rowLikes) / 10000000) + "C");
                        }

                        int count2 = activity.rowDislikes.length();
                        switch (count2) {
                            case 4:
                                activity.rowDislikes = String.valueOf(Math.round(Integer.parseInt(activity.rowDislikes) / 1000) + "K");
                                break;
                            case 5:
                                activity.rowDislikes = String.valueOf(Math.round(Integer.parseInt(activity.rowDislikes) / 1000) + "K");
                                break;
                            case 6:
                                activity.rowDislikes = String.valueOf(Math.round(Integer.parseInt(activity.rowDislikes) / 100000) + "L");
                                break;
                            case 7:
                                activity.rowDislikes = String.valueOf(Math.round(Integer.parseInt(activity.rowDislikes) / 100000) + "L");
                                break;
                            case 8:
                                activity.rowDislikes = String.valueOf(Math.round(Integer.parseInt(activity.rowDislikes) / 10000000) + "C");
                                break;
                            case 9:
                                activity.rowDislikes = String.valueOf(Math.round(Integer.parseInt(activity.rowDislikes) / 10000000) + "C");
                        }
                        object.getString("lastmodified");
                        Log.i("LKES_COUNT", "L:" + activity.rowLikes);
                        Log.i("VIEW_COUNT", "V:" + activity.rowViews);

                        String titleText = "";
                        // A like count of "0" leaves only the view text, such as "15K Views".
                        if(activity.rowLikes.equals("0")){
                            Log.i("INSIDE_1","");
                            titleText = activity.rowViews;
                        }
                        else  if(activity.rowViews == "0"){
                            Log.i("INSIDE_2","");
                            titleText = activity.rowLikes+" Likes   ";
                        }
                        else {
                            Log.i("INSIDE_3","");
                            // Example: likes "3K" and views "15K Views" give "3K Likes   15K
                            // Views".
                            titleText = activity.rowLikes+" Likes   "+activity.rowViews;
                    }
                        // The item gets both the built subtitle and the shortened counts on their
                        // own.
                        activity.videoList.add(new VideoItem2(activity.viewTitle,titleText,activity.rowImageUrl, activity.rowVideoUrl,activity.rowDescription,activity.rowLikes,activity.rowDislikes,activity.rowViews));

                    }
                    activity.videoList.size();
                    // A new adapter over the refilled list is set after each successful parse.
                    activity.adapter =
                            new VideoListAdapter(activity.getApplicationContext(),
                                    activity.videoList);
                    activity.recyclerView.setAdapter(activity.adapter);

                } else {
                    // A data object with no keys is handled like a missing one.
                    activity.fab.setVisibility(View.GONE);
                    activity.videoList.clear();
                    if (activity.adapter != null) {
                        activity.adapter.notifyDataSetChanged();
                    }
                    activity.emptyView.setVisibility(View.VISIBLE);

                }

            }
        } catch (JSONException | NumberFormatException e) {
            // A bad key or non-numeric count stops the loop: items added so far stay in videoList,
            // but no new adapter is set and none is notified.
            e.printStackTrace();
        }
    }

}
