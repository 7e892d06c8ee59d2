/*
 * Handles a Volley string response listing a channel's videos. It clears video.videoList and
 * parses the JSON. When there is no "channelvideo" object, or it is empty, it shows
 * video.emptyView and hides video.fab. Otherwise it builds one VideoItem2 per entry of
 * "channelvideo.items" and sets a new VideoListAdapter on video.recyclerView. Each item's values
 * pass through public row fields of the RegularAllVideo instance before being packed into the
 * item, so after the loop those fields hold the last item's values. A JSONException or
 * NumberFormatException stops the parse and leaves earlier items in the list, but no new adapter
 * is set.
 */
package app.ui;

import android.annotation.SuppressLint;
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

public class AllVideoJsonListener implements Response.Listener {

    /**
     * The activity whose views, list and row fields this listener reads and writes; every response
     * dereferences it, so it has to be non-null.
     */
    public final RegularAllVideo video;

    public AllVideoJsonListener(RegularAllVideo video) {
        this.video = video;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onResponse(Object response)
    {
        // The request must deliver a String; any other type throws ClassCastException here, which
        // the catch clause below does not cover.
        String responseText = (String) (response);
        try {
            // Clearing first makes each response replace the list rather than add to it; for a
            // missing or empty "channelvideo" the list simply stays empty.
            video.videoList.clear();
            JSONObject object = new JSONObject(responseText);
            Log.i("jSon_Object",String.valueOf(object));

            // parse json data if available
            JSONObject channelvideo =
                    object.optJSONObject("channelvideo");

            // optJSONObject returns null both when the key is absent and when it holds a
            // non-object value, so both cases show the empty view.
            if(channelvideo == null) {
                video.fab.setVisibility(View.GONE);
                video.emptyView.setVisibility(View.VISIBLE);
            } else {

                if (channelvideo.length() == 0) {
                    video.fab.setVisibility(View.GONE);
                    video.emptyView.setVisibility(View.VISIBLE);
                }
                else{
                    // loadingBar is hidden only in this branch; the two empty cases above leave it
                    // as it was.
                    video.loadingBar.setVisibility(View.GONE);
                    video.fab.setVisibility(View.VISIBLE);
                    video.emptyView.setVisibility(View.GONE);

                    // getJSONArray throws JSONException if "channelvideo" has keys but no "items"
                    // array, which skips the adapter update below.
                    JSONArray array = channelvideo.getJSONArray("items");


                    // Each item reuses the activity's row fields as scratch storage.
                    for(int i = 0;i < array.length();i++)
                    {
                        // An entry that is not a JSON object throws here and ends the loop.
                        JSONObject mJSON = array.getJSONObject(i);
                        // values read but not kept; getString still fails on a missing key
                        mJSON.getString("videoid");
                        mJSON.getString("channelid");
                        video.rowVideoUrl = mJSON.getString("videourl");
                        video.videoName = mJSON.getString("videotitle");
                        video.rowUploadDate = mJSON.getString("uploaddate");

                        // A ParseException from a malformed uploaddate is caught and logged, so
                        // that item is still read and added.
                        SimpleDateFormat spf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                        Date newDate = null;
                        try {
                            newDate = spf.parse(video.rowUploadDate);
                            spf= new SimpleDateFormat("dd MMM yyyy");
                            spf.format(newDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        video.rowImageUrl = mJSON.getString("imageurl");
                        mJSON.getString("categoryid");
                        mJSON.getString("isactive");
                        video.rowLikes = mJSON.getString("likescount");
                        video.rowViews = mJSON.getString("viewscount");
                        video.rowDislikes = mJSON.getString("dislikecount");
                        video.rowDescription = mJSON.getString("videodesc");

                        // Digit count picks the divisor: 4–5 digits divide by 1000 (12345 gives
                        // "12K"), 6–7 by 100000 (1234567 gives "12L"), 8–9 by 10000000 (123456789
                        // gives "12C"). Integer division truncates, so 1999 gives "1K". Other
                        // lengths keep the raw text, and a non-numeric value throws
                        // NumberFormatException, which ends the parse like a missing key.
                        int viewCount1 = video.rowViews.length();

                        if(viewCount1 == 8 || viewCount1 == 9)
                        {
                            video.rowViews = String.valueOf(Math.round(Integer.parseInt(video.rowViews)/10000000)+"C");
                        } else if(viewCount1 == 7 || viewCount1 == 6)
                        {
                            video.rowViews = String.valueOf(Math.round(Integer.parseInt(video.rowViews)/100000)+"L");

                        } else if(viewCount1 == 5 || viewCount1 == 4)
                        {
                            video.rowViews = String.valueOf(Math.round(Integer.parseInt(video.rowViews)/1000)+"K");
                        }

                        // The " Views" suffix is added whether or not the count was shortened,
                        // e.g. "250" becomes "250 Views" and "12345" becomes "12K Views".
                        video.rowViews = video.rowViews +" Views";
                        String viewCount2 = video.rowViews;

                        // Likes follow the same digit-length rule as views but get no suffix, e.g.
                        // likescount "4500" becomes "4K" and "80" stays "80".
                        int likeCount1 = video.rowLikes.length();

                        if(likeCount1 == 8 || likeCount1 == 9)
                        {
                            video.rowLikes = String.valueOf(Math.round(Integer.parseInt(video.rowLikes)/10000000)+"C");
                        }else if(likeCount1 == 7 || likeCount1 == 6)
                        {
                            video.rowLikes = String.valueOf(Math.round(Integer.parseInt(video.rowLikes)/100000)+"L");

                        }else if(likeCount1 == 5 || likeCount1 == 4)
                        {
                            video.rowLikes = String.valueOf(Math.round(Integer.parseInt(video.rowLikes)/1000)+"K");
                        }
                        String likeCount2 = video.rowLikes;

                        // Dislikes use the same rule, e.g. "1234567" becomes "12L".
                        int dcount = video.rowDislikes.length();

                        if(dcount == 8 || dcount == 9)
                        {
                            video.rowDislikes = String.valueOf(Math.round(Integer.parseInt(video.rowDislikes)/10000000)+"C");

                        } else if(dcount == 7 || dcount == 6)
                        {
                            video.rowDislikes = String.valueOf(Math.round(Integer.parseInt(video.rowDislikes)/100000)+"L");
                        } else if(dcount == 5 || dcount == 4)
                        {
                            video.rowDislikes = String.valueOf(Math.round(Integer.parseInt(video.rowDislikes)/1000)+"K");
                        }

                        if(likeCount2.equals("0"))
                        {

                        }

                        // A missing "lastmodified" key throws JSONException here and ends the
                        // whole parse, just like the other reads whose values are not kept.
                        mJSON.getString("lastmodified");

                        Log.i("LKES_COUNT", "L:"+video.rowLikes);
                        Log.i("VIEW_COUNT", "V:"+viewCount2);

                        // When likes are "0", only the views text is shown; otherwise the text is
                        // likes, " Likes   ", then the views text, e.g. "12K Likes   3L Views".
                        String likesText;
                        if (!video.rowLikes.equals("0")) {

                            if(viewCount2 == "0") {
                                Log.i("INSIDE_2", "");
                                likesText = String.valueOf(video.rowLikes) + " Likes   " + "";
                            }
                            else{
                                Log.i("INSIDE_3", "");
                                likesText = String.valueOf(video.rowLikes) + " Likes   " + viewCount2;
                            }
                        }
                        else{
                            Log.i("INSIDE_1", "");
                            likesText = viewCount2;
                        }
                        // The arguments go in this order: title, combined likes text, image url,
                        // video url, description, likes, dislikes, views text.
                        video.videoList.add(new VideoItem2(video.videoName, likesText, video.rowImageUrl, video.rowVideoUrl, video.rowDescription, video.rowLikes, video.rowDislikes, viewCount2));
                    }

                    // The adapter is rebuilt only after every item has parsed, and it is created
                    // with the application context rather than the activity.
                    video.adapter = new VideoListAdapter(video.getApplicationContext(), video.videoList);
                    video.recyclerView.setAdapter(video.adapter);
                }
            }
        }

        catch (JSONException | NumberFormatException e) {
            // Failures are only logged; views keep whatever visibility was set before the
            // exception.
            e.printStackTrace();
        }

    }
}
