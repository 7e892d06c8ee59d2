/*
 * Volley success handler for a video details request. It copies one video's fields from the
 * response into shared fields on RegularPlayVideo and shortens the count strings. It then finishes
 * the current activity and starts a new RegularPlayVideo that gets the values as Intent extras.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.elreto.premium_white.RegularPlayVideo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoDetailsResponseListener implements Response.Listener<String> {

    public final RegularPlayVideo video;

    @Override
    @SuppressLint("RestrictedApi")
    public void onResponse(String response) {
        try {
            // optJSONObject yields null for a missing data key, and an empty object is skipped
            // too; in both cases nothing is updated and no screen is opened.
            JSONObject object = new JSONObject(response).optJSONObject("data");
            if (object != null && object.length() != 0) {
                JSONArray array = object.getJSONArray("applist");
                // Each entry overwrites the same row fields, so with several entries the last one
                // wins.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject user = array.getJSONObject(i);
                    // A field that is read but not kept still has to be present, because getString
                    // throws JSONException for a missing key and that stops the whole response.
                    user.getString("VideoId");
                    user.getString("channelid");
                    video.rowVideoUrl = user.getString("VideoUrl");
                    video.rowTitle = user.getString("viewtitle");
                    video.rowUploadDate = user.getString("UploadDate");
                    // UploadDate must match MM/dd/yyyy HH:mm:ss and is shown as dd MMM yyyy. If
                    // parsing fails, rowShownDate keeps its previous value.
                    SimpleDateFormat input = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    try {
                        Date uploadDate = input.parse(video.rowUploadDate);
                        SimpleDateFormat input2 = new SimpleDateFormat("dd MMM yyyy");
                        video.rowShownDate = input2.format(uploadDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    video.thumbnail = user.getString("imageUrl");
                    user.getString("categoryid");
                    user.getString("isactive");
                    video.rowLikes = user.getString("likescount");
                    video.rowViews = user.getString("viewscount");
                    video.rowDislikes = user.getString("dislikecount");
                    video.fetchedDescription = user.getString("videodesc");
                    // Shorten the counts by their digit length with a unit suffix
                    int length = video.rowViews.length();
                    // Strings whose length is outside five to nine stay as they are; for example,
                    // 999 stays 999 and 1234567890 is left unchanged.
                    if (length == 9) {
                        // The integer division runs before Math.round, so the fraction is already
                        // gone: 123456789 / 10000000 gives 12C, and 45678 / 1000 gives 45K.
                        video.rowViews = String.valueOf(String.valueOf(Math.round(Integer.parseInt(video.rowViews) / 10000000) + "C"));
                    } else if (length == 8) {
                        // Eight digits use the same divisor as nine: 12345678 / 10000000 gives 1C.
                        video.rowViews = String.valueOf(String.valueOf(Math.round(Integer.parseInt(video.rowViews) / 10000000) + "C"));
                    } else if (length == 7) {
                        video.rowViews = String.valueOf(String.valueOf(Math.round(Integer.parseInt(video.rowViews) / 100000) + "L"));
                    } else if (length == 6) {
                        // Six digits use the same divisor as seven: 123456 / 100000 gives 1L.
                        video.rowViews = String.valueOf(String.valueOf(Math.round(Integer.parseInt(video.rowViews) / 100000) + "L"));
                    } else if (length == 5) {
                        // Integer.parseInt throws NumberFormatException for a string that isn't a
                        // plain integer, such as 12,345; the outer catch handles that and the
                        // screen isn't opened.
                        video.rowViews = String.valueOf(String.valueOf(Math.round(Integer.parseInt(video.rowViews) / 1000) + "K"));
                    }
                    // Likes and dislikes use the same scheme, but only up to seven digits; for
                    // example, 456789 / 100000 gives 4L.
                    int length2 = video.rowLikes.length();
                    if (length2 == 7) {
                        video.rowLikes = String.valueOf(String.valueOf(Math.round(Integer.parseInt(video.rowLikes) / 100000) + "L"));
                    } else if (length2 == 6) {
                        video.rowLikes = String.valueOf(String.valueOf(Math.round(Integer.parseInt(video.rowLikes) / 100000) + "L"));
                    } else if (length2 == 5) {
                        video.rowLikes = String.valueOf(String.valueOf(Math.round(Integer.parseInt(video.rowLikes) / 1000) + "K"));
                    }

                    int length3 = video.rowDislikes.length();
                    if (length3 == 7) {
                        video.rowDislikes = String.valueOf(String.valueOf(Math.round(Integer.parseInt(video.rowDislikes) / 100000) + "L"));
                    } else if (length3 == 6) {
                        video.rowDislikes = String.valueOf(String.valueOf(Math.round(Integer.parseInt(video.rowDislikes) / 100000) + "L"));
                    } else if (length3 == 5) {
                        // For example, 23456 dislikes / 1000 gives 23K.
                        video.rowDislikes = String.valueOf(String.valueOf(Math.round(Integer.parseInt(video.rowDislikes) / 1000) + "K"));
                    }

                    user.getString("lastmodified");
                }
                // The values from the final entry are copied into the fields used for the new
                // screen; an empty applist leaves the earlier values in place.
                video.videoId = video.rowVideoUrl;
                video.likeCount = video.rowLikes;
                video.viewCount = video.rowViews;
                video.title = video.rowTitle;
                video.descriptionText = video.fetchedDescription;
                video.dislikeCount = video.rowDislikes;
                Log.i("VIDEO_DETAILS", "V:" + video.videoId + video.title + video.descriptionText + video.likeCount);
                // The current activity finishes before the new one starts, so the new instance
                // replaces it in the back stack.
                video.finish();
                Intent intent = new Intent(video.getApplicationContext(), RegularPlayVideo.class);
                intent.putExtra("Video", video.videoId);
                intent.putExtra("Title", video.title);
                // The Desc extra takes fetchedDescription, which holds the same value as
                // descriptionText.
                intent.putExtra("Desc", video.fetchedDescription);
                intent.putExtra("Like", video.likeCount);
                intent.putExtra("Dislike", video.dislikeCount);
                intent.putExtra("View", video.viewCount);
                video.startActivity(intent);
                Log.i("VIDEO_CHECK", "V:" + video.videoId + video.title);
            }
        } catch (JSONException | NumberFormatException e2) {
            e2.printStackTrace();
        }
    }

    public VideoDetailsResponseListener(RegularPlayVideo video) {
        this.video = video;
    }
}
