/*
 * Turns a Volley reply listing videos into VideoItem2 rows for a RegularAllVideo screen. Each
 * entry's fields pass through the screen's row fields, the view, like and dislike counts are
 * shortened into crore, lakh or thousand units, and a caption joining likes and views is built
 * before the row is appended. After the loop the adapter is told the data set changed and the page
 * spinner is hidden; a missing or empty channelvideo object only hides the spinner.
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

public class VideoResponseListener implements Response.Listener {
    public final RegularAllVideo video;

    public VideoResponseListener(final RegularAllVideo video) {
        this.video = video;
    }

    @Override
    public void onResponse(Object response) {
        // A response that is not a String throws ClassCastException here, which the catch below
        // does not handle.
        String aResponse = (String) response;

        video.videoList.size();

        try {
            JSONObject resultsObj = new JSONObject(aResponse);
            JSONObject channelVideo = resultsObj.optJSONObject("channelvideo");

            if (channelVideo != null) {
                if (channelVideo.length() == 0) {
                    // An empty page adds no rows and does not notify the adapter.
                    video.pageProgressBar.setVisibility(View.GONE);
                    return;
                }
                // A missing key here or in any getString below throws JSONException and ends the
                // loop.
                JSONArray items = channelVideo.getJSONArray("items");
                int count = items.length();
                for (int i = 0; i < count; i++) {
                    JSONObject item = items.getJSONObject(i);
                    // values that are read but not kept still have to be present
                    item.getString("videoid");
                    item.getString("channelid");
                    // These row fields are written on each pass, so after the loop they hold the
                    // last entry's values.
                    video.rowVideoUrl = item.getString("videourl");
                    video.rawTitle = item.getString("videotitle");
                    video.rowUploadDate = item.getString("uploaddate");
                    // A date not in month/day/year hour:minute:second form throws ParseException,
                    // which is only printed, so the entry is still added.
                    SimpleDateFormat dateFormat  = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    try {
                        Date date = dateFormat.parse(video.rowUploadDate);
                        SimpleDateFormat dateFormat2  = new SimpleDateFormat("dd MMM yyyy");
                        dateFormat2.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    video.rowImageUrl = item.getString("imageurl");
                    item.getString("categoryid");
                    item.getString("isactive");
                    video.rowLikes = item.getString("likescount");
                    video.rowViews = item.getString("viewscount");
                    video.rowDislikes = item.getString("dislikecount");
                    video.rowDescription = item.getString("videodesc");

                    // shorten counts to crore (C), lakh (L) or thousand (K)
                    int length = video.rowViews.length();
                    // Counts of 8–9 digits become crore, 6–7 lakh and 4–5 thousand, truncated:
                    // "12345678" gives "1C", "250000" gives "2L", "4500" gives "4K". Other lengths
                    // stay as they are. A count that is not plain digits makes Integer.parseInt
                    // throw NumberFormatException, which ends the parse like a missing key.
                    if(length == 8 || length == 9){
                        // Nine digits at most fit an int, so parseInt cannot overflow in any of
                        // these branches.
                        int num= (Integer.parseInt(video.rowViews)/10000000);
                        String num_prop = String.valueOf(num) ;
                        video.rowViews = num_prop+"C";
                    }else if (length == 7 || length == 6){
                        int num= (Integer.parseInt(video.rowViews)/100000);
                        String num_prop = String.valueOf(num) ;
                        video.rowViews = num_prop+"L";
                    }else if (length == 5 || length == 4){
                        int num= (Integer.parseInt(video.rowViews)/1000);
                        String num_prop = String.valueOf(num) ;
                        video.rowViews = num_prop+"K";
                    }

                    // The suffix is added whatever the length, so "4500" becomes "4K Views" and
                    // "999" becomes "999 Views"; VIEW keeps this caption for the row.
                    video.rowViews = video.rowViews + " Views";
                    String VIEW = video.rowViews;

                    // Likes are shortened by the same rule with no suffix: "250000" becomes "2L",
                    // "12" stays "12".
                    int length_like = video.rowLikes.length();
                    if(length_like == 8 || length_like == 9){
                        int num= (Integer.parseInt(video.rowLikes)/10000000);
                        String num_prop = String.valueOf(num) ;
                        video.rowLikes = num_prop+"C";
                    }else if (length_like == 7 || length_like == 6){
                        int num= (Integer.parseInt(video.rowLikes)/100000);
                        String num_prop = String.valueOf(num) ;
                        video.rowLikes = num_prop+"L";
                    }else if (length_like == 5 || length_like == 4){
                        int num= (Integer.parseInt(video.rowLikes)/1000);
                        String num_prop = String.valueOf(num) ;
                        video.rowLikes = num_prop+"K";
                    }

                    // Dislikes are shortened the same way and passed on in rowDislikes.
                    int length_unlike = video.rowDislikes.length();

                    if(length_unlike == 8 || length_unlike == 9){
                        int num= (Integer.parseInt(video.rowDislikes)/10000000);
                        String num_prop = String.valueOf(num) ;
                        video.rowDislikes = num_prop+"C";
                    }else if (length_unlike == 7 || length_unlike == 6){
                        int num= (Integer.parseInt(video.rowDislikes)/100000);
                        String num_prop = String.valueOf(num) ;
                        video.rowDislikes = num_prop+"L";
                    }else if (length_unlike == 5 || length_unlike == 4){
                        int num= (Integer.parseInt(video.rowDislikes)/1000);
                        String num_prop = String.valueOf(num) ;
                        video.rowDislikes = num_prop+"K";
                    }
                    item.getString("lastmodified");

                    String LIKES = video.rowLikes;
                    Log.i("LKES_COUNT", "L:"+LIKES);
                    Log.i("VIEW_COUNT", "V:"+VIEW);
                    String VIEWS_NEW ;
                    // A like count of "0" has one digit, so it is never shortened and reaches this
                    // test unchanged; such rows show only the views caption, for example "2L
                    // Views".
                    if (LIKES.equals("0")) {
                        Log.i("INSIDE_1", "");
                        VIEWS_NEW = VIEW;
                    } else if (VIEW == "0") {
                        Log.i("INSIDE_2", "");
                        VIEWS_NEW = video.rowLikes+" Likes" +"   ";
                    } else {
                        Log.i("INSIDE_3", "");
                        // Likes and views are joined with three spaces, for example "4K Likes   2L
                        // Views".
                        VIEWS_NEW = video.rowLikes+" Likes" +"   "+VIEW;
                    }

                    video.videoList.add(new VideoItem2(
                            video.rawTitle,
                            VIEWS_NEW,
                            video.rowImageUrl,
                            video.rowVideoUrl,
                            video.rowDescription,
                            video.rowLikes,
                            video.rowDislikes,
                            VIEW));
                }
                video.videoList.size();
                // notifyDataSetChanged redraws every row, not only those appended from this page.
                video.adapter.notifyDataSetChanged();
                video.pageProgressBar.setVisibility(View.GONE);
            } else {
                // A reply with no channelvideo object is treated like an empty page.
                video.pageProgressBar.setVisibility(View.GONE);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

        }

    }
