/*
 * Turns one page of the video search reply into list rows for RegularAllVideo. Each applist entry
 * is read into the activity's row fields, and its view, like and dislike counts are shortened. A
 * VideoItem2 is then appended to videoList, and the adapter is told once after the loop. The row
 * fields are overwritten for each entry, so afterwards they hold the last entry's values.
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

/**
 * Parses a further page of search results ("data" / "applist", the reply of the first search page)
 * into VideoItem2 rows appended to RegularAllVideo's list, then hides the page progress bar.
 */
public class VideoResponseCallback implements Response.Listener<String> {
    public final RegularAllVideo video;

    public VideoResponseCallback(RegularAllVideo video) {
        this.video = video;
    }

    @Override
    public void onResponse(String response) {
        try {
            // If parsing fails, the catch at the end only prints the trace, so neither the list
            // nor the progress bar changes.
            JSONObject resultsObj = new JSONObject(response);
            JSONObject data = resultsObj.optJSONObject("data");

            // A missing or empty "data" object is the end of the results: no rows, the progress bar
            // is hidden.
            if (data == null || data.length() == 0) {
                video.pageProgressBar.setVisibility(View.GONE);
                return;
            }
            // Unlike data, applist is required: getJSONArray throws if it is absent.
            JSONArray array = data.getJSONArray("applist");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // values that are read but not kept still have to be present
                object.getString("VideoId");
                object.getString("channelid");
                video.rowVideoUrl = object.getString("VideoUrl");
                video.viewTitle = object.getString("viewtitle");
                video.rowUploadDate = object.getString("UploadDate");
                // The parse checks the upload date against MM/dd/yyyy HH:mm:ss; a failure is only
                // printed, and rowUploadDate keeps the raw string either way.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                try {
                    Date date = dateFormat.parse(video.rowUploadDate);
                    SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd MMM yyyy");
                    dateFormat2.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                video.rowImageUrl = object.getString("imageUrl");
                object.getString("categoryid");
                object.getString("isactive");
                video.rowLikes = object.getString("likescount");
                video.rowViews = object.getString("viewscount");
                video.rowDislikes = object.getString("dislikecount");
                video.rowDescription = object.getString("videodesc");

                // shorten counts to crore (C), lakh (L) or thousand (K)
                int length = video.rowViews.length();
                if (length == 8 || length == 9) {
                    video.rowViews = String.valueOf(Integer.parseInt(video.rowViews) / 10000000) + "C";
                } else if (length == 7 || length == 6) {
                    video.rowViews = String.valueOf(Integer.parseInt(video.rowViews) / 100000) + "L";
                } else if (length == 5 || length == 4) {
                    video.rowViews = String.valueOf(Integer.parseInt(video.rowViews) / 1000) + "K";
                }
                // The suffix is added after shortening, so VIEW always ends in Views whether or
                // not the count was shortened.
                video.rowViews = video.rowViews + " Views";
                String VIEW = video.rowViews;

                // Likes and dislikes use the same digit-count rule but get no suffix here.
                int length_like = video.rowLikes.length();
                if (length_like == 8 || length_like == 9) {
                    video.rowLikes = String.valueOf(Integer.parseInt(video.rowLikes) / 10000000) + "C";
                } else if (length_like == 7 || length_like == 6) {
                    video.rowLikes = String.valueOf(Integer.parseInt(video.rowLikes) / 100000) + "L";
                } else if (length_like == 5 || length_like == 4) {
                    video.rowLikes = String.valueOf(Integer.parseInt(video.rowLikes) / 1000) + "K";
                }

                int length_unlike = video.rowDislikes.length();
                if (length_unlike == 8 || length_unlike == 9) {
                    video.rowDislikes = String.valueOf(Integer.parseInt(video.rowDislikes) / 10000000) + "C";
                } else if (length_unlike == 7 || length_unlike == 6) {
                    video.rowDislikes = String.valueOf(Integer.parseInt(video.rowDislikes) / 100000) + "L";
                } else if (length_unlike == 5 || length_unlike == 4) {
                    video.rowDislikes = String.valueOf(Integer.parseInt(video.rowDislikes) / 1000) + "K";
                }
                object.getString("lastmodified");

                String LIKES = video.rowLikes;
                Log.i("LKES_COUNT", "L:" + LIKES);
                Log.i("VIEW_COUNT", "V:" + VIEW);
                // With zero likes the label is just the view text, otherwise "<likes> Likes   <views>".
                String VIEWS_NEW = LIKES.equals("0") ? VIEW : video.rowLikes + " Likes" + "   " + VIEW;

                // shortDescription gets the combined label and the last argument the plain view
                // text, while likes and dislikes are passed in their shortened forms.
                video.videoList.add(new VideoItem2(
                        video.viewTitle,
                        VIEWS_NEW,
                        video.rowImageUrl,
                        video.rowVideoUrl,
                        video.rowDescription,
                        video.rowLikes,
                        video.rowDislikes,
                        VIEW));
            }
            // The adapter is notified once for the whole page rather than once per row.
            video.adapter.notifyDataSetChanged();
            video.pageProgressBar.setVisibility(View.GONE);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
