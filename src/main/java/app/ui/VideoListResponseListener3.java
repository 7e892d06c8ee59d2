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

    /**
     * Rebuilds videoList from the reply. A missing or empty "data" object clears the list, hides
     * the fab and shows the empty view. On a JSON error, the list keeps whatever was cleared or
     * added, and no new adapter is set.
     */
    @Override
    public void onResponse(String response) {
        try {
            JSONObject data = new JSONObject(response);
            JSONObject categorydata = data.optJSONObject("data");
            if (categorydata == null) {
                activity.fab.setVisibility(View.GONE);
                activity.videoList.clear();
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
                activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                if (categorydata.length() != 0) {
                    activity.videoList.clear();
                    activity.emptyView.setVisibility(View.GONE);
                    activity.fab.setVisibility(View.VISIBLE);

                    JSONArray array = categorydata.getJSONArray("applist");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        // The results are unused, but getString throws when a key is absent. Every
                        // item must carry these keys, and the first item without one ends parsing.
                        object.getString("VideoId");
                        object.getString("channelid");
                        activity.categoryName = object.getString("VideoUrl");
                        activity.viewTitle = object.getString("viewtitle");
                        activity.sortOrder = object.getString("UploadDate");
                        // A date that does not match this pattern only prints a stack trace; the
                        // item is still added.
                        SimpleDateFormat inFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                        Date date = null;
                        try {
                            date = inFormat.parse(activity.sortOrder);
                            SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM yyyy");
                            outFormat.format(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        activity.homeListingUrl = object.getString("imageUrl");
                        object.getString("categoryid");
                        object.getString("isactive");
                        // Names do not match contents: thumbnailUrl holds likescount, videoTitle
                        // holds viewscount, channelName holds dislikecount, and videoUrl holds
                        // videodesc.
                        activity.thumbnailUrl = object.getString("likescount");
                        activity.videoTitle = object.getString("viewscount");
                        activity.channelName = object.getString("dislikecount");
                        activity.videoUrl = object.getString("videodesc");

                        // Abbreviate counts by digit length: thousands (K), lakhs (L), crores (C)
                        int count = activity.videoTitle.length();
                        // The division is on ints, so it truncates before Math.round. 2500 gives
                        // "2K", 12345 gives "12K", 250000 gives "2L", 1234567 gives "12L" and
                        // 12345678 gives "1C". Lengths below 4 or above 9 stay as given.
                        switch (count) {
                            case 4:
                                // Non-digit text of these lengths makes parseInt throw
                                // NumberFormatException, which ends the parse like a missing key.
                                activity.videoTitle = String.valueOf(Math.round(Integer.parseInt(activity.videoTitle) / 1000) + "K");
                                break;
                            case 5:
                                activity.videoTitle = String.valueOf(Math.round(Integer.parseInt(activity.videoTitle) / 1000) + "K");
                                break;
                            case 6:
                                activity.videoTitle = String.valueOf(Math.round(Integer.parseInt(activity.videoTitle) / 100000) + "L");
                                break;
                            case 7:
                                activity.videoTitle = String.valueOf(Math.round(Integer.parseInt(activity.videoTitle) / 100000) + "L");
                                break;
                            case 8:
                                activity.videoTitle = String.valueOf(Math.round(Integer.parseInt(activity.videoTitle) / 10000000) + "C");
                                break;
                            case 9:
                                activity.videoTitle = String.valueOf(Math.round(Integer.parseInt(activity.videoTitle) / 10000000) + "C");
                        }
                        // Views always get the " Views" suffix, while likes and dislikes stay
                        // bare.
                        activity.videoTitle = activity.videoTitle + " Views";

                        int count1 = activity.thumbnailUrl.length();
                        switch (count1) {
                            case 4:
                                activity.thumbnailUrl = String.valueOf(Math.round(Integer.parseInt(activity.thumbnailUrl) / 1000) + "K");
                                break;
                            case 5:
                                activity.thumbnailUrl = String.valueOf(Math.round(Integer.parseInt(activity.thumbnailUrl) / 1000) + "K");
                                break;
                            case 6:
                                activity.thumbnailUrl = String.valueOf(Math.round(Integer.parseInt(activity.thumbnailUrl) / 100000) + "L");
                                break;
                            case 7:
                                activity.thumbnailUrl = String.valueOf(Math.round(Integer.parseInt(activity.thumbnailUrl) / 100000) + "L");
                                break;
                            case 8:
                                activity.thumbnailUrl = String.valueOf(Math.round(Integer.parseInt(activity.thumbnailUrl) / 10000000) + "C");
                                break;
                            case 9:
                                activity.thumbnailUrl = String.valueOf(Math.round(Integer.parseInt(activity.thumbnailUrl) / 10000000) + "C");
                        }

                        int count2 = activity.channelName.length();
                        switch (count2) {
                            case 4:
                                activity.channelName = String.valueOf(Math.round(Integer.parseInt(activity.channelName) / 1000) + "K");
                                break;
                            case 5:
                                activity.channelName = String.valueOf(Math.round(Integer.parseInt(activity.channelName) / 1000) + "K");
                                break;
                            case 6:
                                activity.channelName = String.valueOf(Math.round(Integer.parseInt(activity.channelName) / 100000) + "L");
                                break;
                            case 7:
                                activity.channelName = String.valueOf(Math.round(Integer.parseInt(activity.channelName) / 100000) + "L");
                                break;
                            case 8:
                                activity.channelName = String.valueOf(Math.round(Integer.parseInt(activity.channelName) / 10000000) + "C");
                                break;
                            case 9:
                                activity.channelName = String.valueOf(Math.round(Integer.parseInt(activity.channelName) / 10000000) + "C");
                        }
                        object.getString("lastmodified");
                        Log.i("LKES_COUNT", "L:" + activity.thumbnailUrl);
                        Log.i("VIEW_COUNT", "V:" + activity.videoTitle);

                        String titleText = "";
                        // A like count of exactly "0" leaves only the views text in the title
                        // line.
                        if(activity.thumbnailUrl.equals("0")){
                            Log.i("INSIDE_1","");
                            titleText = activity.videoTitle;
                        }
                        else  if(activity.videoTitle == "0"){
                            Log.i("INSIDE_2","");
                            titleText = activity.thumbnailUrl+" Likes   ";
                        }
                        else {
                            Log.i("INSIDE_3","");
                            titleText = activity.thumbnailUrl+" Likes   "+activity.videoTitle;
                    }
                        // VideoItem2 receives the abbreviated counts, not the raw numbers.
                        activity.videoList.add(new VideoItem2(activity.viewTitle,titleText,activity.homeListingUrl, activity.categoryName,activity.videoUrl,activity.thumbnailUrl,activity.channelName,activity.videoTitle));

                    }
                    activity.videoList.size();
                    // Each successful reply builds a new adapter over the same videoList instance.
                    activity.adapter =
                            new VideoListAdapter(activity.getApplicationContext(),
                                    activity.videoList);
                    activity.recyclerView.setAdapter(activity.adapter);

                } else {
                    activity.fab.setVisibility(View.GONE);
                    activity.videoList.clear();
                    if (activity.adapter != null) {
                        activity.adapter.notifyDataSetChanged();
                    }
                    activity.emptyView.setVisibility(View.VISIBLE);

                }

            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

}
