/*
 * Handles a Volley string response for a sub-category's videos. When "channelvideo" is missing or
 * empty it shows subCategory.emptyView and hides the fab. Otherwise it adds one VideoItem2 per
 * "items" entry to subCategory.items and installs a new VideoListAdapter through
 * RegularSubCategory's static setAdapter, getRecyclerView and getAdapter. Each entry's values pass
 * through public string fields of the activity that hold other data than their names say; for
 * example, pageUrl carries the like count and thumbnailUrl the view count. items is not cleared
 * here, so a later response adds to the existing list.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.elreto.premium_white.RegularSubCategory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class SubCategoryJsonListener implements Response.Listener {

    public final RegularSubCategory subCategory;

    public SubCategoryJsonListener(RegularSubCategory subCategory) {
        this.subCategory = subCategory;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onResponse(Object response)
    {
        // A non-String response throws ClassCastException here, outside the try block.
        String responseText = (String) (response);
        try {
        // Text that is not a JSON object throws JSONException here, which is logged and leaves the
        // views unchanged.
        JSONObject object = new JSONObject(responseText);

        // parse json data if available
        JSONObject channelvideo =
                object.optJSONObject("channelvideo");

        // A missing or non-object "channelvideo" shows emptyView and hides the fab.
        if (channelvideo == null) {
            subCategory.emptyView.setVisibility(View.VISIBLE);
            subCategory.fab.setVisibility(View.GONE);
        } else {

            // An empty object such as {} is treated the same as a missing one.
            if (channelvideo.length() == 0) {

                subCategory.emptyView.setVisibility(View.VISIBLE);
                subCategory.fab.setVisibility(View.GONE);
            } else {

                subCategory.emptyView.setVisibility(View.GONE);
                subCategory.fab.setVisibility(View.VISIBLE);

                // getJSONArray throws JSONException if "items" is missing or not an array, so no
                // adapter is set.
                JSONArray array = channelvideo.getJSONArray("items");


                for (int i = 0; i < array.length(); i++) {
                    JSONObject mJSON = array.getJSONObject(i);
                    // values read but not kept; getString still fails on a missing key
                    mJSON.getString("videoid");
                    mJSON.getString("channelid");
                    // Values are stored as: title gets videourl, subtitle gets videotitle and
                    // channelId gets uploaddate; later, author gets imageurl, pageUrl gets
                    // likescount, thumbnailUrl gets viewscount, description gets dislikecount and
                    // duration gets videodesc.
                    subCategory.title = mJSON.getString("videourl");
                    subCategory.subtitle = mJSON.getString("videotitle");
                    subCategory.channelId = mJSON.getString("uploaddate");

                    // A malformed uploaddate only logs a ParseException; the item is still added.
                    SimpleDateFormat spf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    Date newDate = null;
                    try {
                        newDate = spf.parse(subCategory.channelId);
                        spf = new SimpleDateFormat("dd MMM yyyy");
                        spf.format(newDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    subCategory.author = mJSON.getString("imageurl");
                    mJSON.getString("categoryid");
                    mJSON.getString("isactive");
                    subCategory.pageUrl = mJSON.getString("likescount");
                    subCategory.thumbnailUrl = mJSON.getString("viewscount");
                    subCategory.description = mJSON.getString("dislikecount");
                    // Here "lastmodified" is read before videodesc; a missing key throws
                    // JSONException and ends the parse.
                    mJSON.getString("lastmodified");
                    subCategory.duration = mJSON.getString("videodesc");

                    // The divisor follows the digit count: 98765 gives "98K", 654321 gives "6L",
                    // 87654321 gives "8C". Division truncates, other lengths keep the raw text,
                    // and non-numeric text throws NumberFormatException, which ends the parse.
                    int viewCount1 = subCategory.thumbnailUrl.length();

                    if(viewCount1 == 8 || viewCount1 == 9)
                    {
                        subCategory.thumbnailUrl = String.valueOf(Math.round(Integer.parseInt(subCategory.thumbnailUrl)/10000000)+"C");
                    } else if(viewCount1 == 7 || viewCount1 == 6)
                    {
                        subCategory.thumbnailUrl = String.valueOf(Math.round(Integer.parseInt(subCategory.thumbnailUrl)/100000)+"L");

                    } else if(viewCount1 == 5 || viewCount1 == 4)
                    {
                        subCategory.thumbnailUrl = String.valueOf(Math.round(Integer.parseInt(subCategory.thumbnailUrl)/1000)+"K");
                    }


                    // " Views" is always added, e.g. "654321" becomes "6L Views" and "42" becomes
                    // "42 Views".
                    subCategory.thumbnailUrl = subCategory.thumbnailUrl +" Views";
                    String viewCount2 = subCategory.thumbnailUrl;

                    // The like count in pageUrl is shortened by the same rule with no suffix, e.g.
                    // "1500" becomes "1K".
                    int likeCount1 = subCategory.pageUrl.length();

                    if(likeCount1 == 8 || likeCount1 == 9)
                    {
                        subCategory.pageUrl = String.valueOf(Math.round(Integer.parseInt(subCategory.pageUrl)/10000000)+"C");
                    }else if(likeCount1 == 7 || likeCount1 == 6)
                    {
                        subCategory.pageUrl = String.valueOf(Math.round(Integer.parseInt(subCategory.pageUrl)/100000)+"L");

                    }else if(likeCount1 == 5 || likeCount1 == 4)
                    {
                        subCategory.pageUrl = String.valueOf(Math.round(Integer.parseInt(subCategory.pageUrl)/1000)+"K");
                    }

                    // The dislike count in description follows the same rule, e.g. "23456" becomes
                    // "23K".
                    int dcount = subCategory.description.length();

                    if(dcount == 8 || dcount == 9)
                    {
                        subCategory.description = String.valueOf(Math.round(Integer.parseInt(subCategory.description)/10000000)+"C");

                    } else if(dcount == 7 || dcount == 6)
                    {
                        subCategory.description = String.valueOf(Math.round(Integer.parseInt(subCategory.description)/100000)+"L");
                    } else if(dcount == 5 || dcount == 4)
                    {
                        subCategory.description = String.valueOf(Math.round(Integer.parseInt(subCategory.description)/1000)+"K");
                    }

                    if(subCategory.pageUrl.equals("0"))
                    {

                    }

                    Log.i("LKES_COUNT", "L:" + subCategory.pageUrl);
                    Log.i("VIEW_COUNT", "V:" + viewCount2);

                    // With likes "0" only the views text is used; otherwise it is likes, " Likes
                    // ", then views, e.g. "1K Likes   6L Views".
                    String likesText;
                    if (!subCategory.pageUrl.equals("0")) {

                        if (viewCount2 == "0") {
                            Log.i("INSIDE_2", "");
                            likesText = String.valueOf(subCategory.pageUrl) + " Likes   " + "";
                        } else {
                            Log.i("INSIDE_3", "");
                            likesText = String.valueOf(subCategory.pageUrl) + " Likes   " + viewCount2;
                        }
                    } else {
                        Log.i("INSIDE_1", "");
                        likesText = viewCount2;
                    }

                    // The arguments match the order used for the video list: video title, likes
                    // text, image url, video url, description text, likes, dislikes, views text.
                    subCategory.items.add(new VideoItem2(subCategory.subtitle, likesText,subCategory.author, subCategory.title, subCategory.duration, subCategory.pageUrl, subCategory.description, viewCount2));
                }


                // The adapter is built only after every item has parsed; it is stored through the
                // static setter, then read back through getAdapter to attach it.
                RegularSubCategory.setAdapter(subCategory, new VideoListAdapter(subCategory.getApplicationContext(), subCategory.items));
                RegularSubCategory.getRecyclerView(subCategory).setAdapter(RegularSubCategory.getAdapter(subCategory));
            }
        }
    }

       catch (JSONException | NumberFormatException e) {
        // Items added before a failure stay in subCategory.items, but no new adapter is set.
        e.printStackTrace();
    }
}
}
