/*
 * Parses a server reply that lists channel videos and appends one ContinueItem per entry to
 * RegularPlayVideo's list. It then inserts and loads ads and refreshes the tapped row. Each entry
 * is first written into the activity's row and thumbnail fields, then copied into the item, so
 * afterwards those fields hold the last entry's values. A JSON or number error stops parsing at
 * that entry: items already added stay, but no ads are inserted and no row is refreshed.
 */
package app.ui;

import com.elreto.premium_white.RegularPlayVideo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class VideoListResponseListener2 implements Response.Listener {

    public final RegularPlayVideo video;

    @Override
    public void onResponse(Object response) {
        String serverResponse = (String) response;
        // Read before any items are added, so ads start at the first new entry. For example, with
        // 12 existing items adStartIndex becomes 12, and it stays set even if the reply is then
        // rejected.
        int listStartIndex = RegularPlayVideo.getItems2(video).size();
        RegularPlayVideo.setAdStartIndex(video, listStartIndex);

        try {
            JSONObject homeObject = new JSONObject(serverResponse);
            JSONObject channelObject = homeObject.optJSONObject("channelvideo");
            // A missing or empty channelvideo object ends the call here, with no new items, ads or
            // refresh.
            if (channelObject == null || channelObject.length() == 0) return;
            // getJSONArray throws JSONException when items is missing or not an array, and the
            // catch below handles it.
            JSONArray channelVideoResponses = channelObject.getJSONArray("items");

            for (int i = 0; i < channelVideoResponses.length(); i++) {
                JSONObject videoObj = channelVideoResponses.getJSONObject(i);
                // Values fetched and thrown away must still be present, because getString throws
                // JSONException for a missing key and aborts the loop.
                videoObj.getString("videoid");
                video.rowTitle = videoObj.getString("videotitle");
                videoObj.getString("channelid");
                video.rowVideoUrl = videoObj.getString("videourl");

                video.rowUploadDate = videoObj.getString("uploaddate");
                // Example: "03/15/2020 10:30:00" becomes "15 Mar 2020", with the month name in the
                // default locale. On ParseException, rowShownDate keeps its previous value.
                SimpleDateFormat spf_1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                Date newDate_1 = null;
                try {
                    newDate_1 = spf_1.parse(video.rowUploadDate);
                    spf_1 = new SimpleDateFormat("dd MMM yyyy");
                    video.rowShownDate = spf_1.format(newDate_1);  //publishedAt
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                video.thumbnail = videoObj.getString("imageurl");
                videoObj.getString("categoryid");
                videoObj.getString("isactive");
                video.rowLikes = videoObj.getString("likescount");
                video.rowDislikes = videoObj.getString("dislikecount");
                video.rowViews = videoObj.getString("viewscount");
                video.rowDescription = videoObj.getString("videodesc");

                // set likes dislikes views format
                if (video.rowViews.length() == 7) {
                    // Integer division truncates before rounding: 2650000 gives "26L", 265000
                    // gives "2L" and 26500 gives "26K". Other lengths are kept unchanged.
                    video.rowViews = String.valueOf(Math.round(Integer.parseInt(video.rowViews) / 100000) + "L");
                } else if (video.rowViews.length() == 6) {
                    video.rowViews = String.valueOf(Math.round(Integer.parseInt(video.rowViews) / 100000) + "L");
                } else if (video.rowViews.length() == 5) {
                    video.rowViews = String.valueOf(Math.round(Integer.parseInt(video.rowViews) / 1000) + "K");
                }
                // Built after scaling, so 26500 views gives "26K Views" while shorter counts stay
                // raw, such as "950 Views".
                String viewCount = video.rowViews + " " + "Views";

                // Likes and dislikes follow the same length rule as views. Text of length 5 to 7
                // that is not a number throws NumberFormatException and ends the loop.
                if (video.rowLikes.length() == 7) {
                    video.rowLikes = String.valueOf(Math.round(Integer.parseInt(video.rowLikes) / 100000) + "L");
                } else if (video.rowLikes.length() == 6) {
                    video.rowLikes = String.valueOf(Math.round(Integer.parseInt(video.rowLikes) / 100000) + "L");
                } else if (video.rowLikes.length() == 5) {
                    video.rowLikes = String.valueOf(Math.round(Integer.parseInt(video.rowLikes) / 1000) + "K");
                }

                if (video.rowDislikes.length() == 7) {
                    video.rowDislikes = String.valueOf(Math.round(Integer.parseInt(video.rowDislikes) / 100000) + "L");
                } else if (video.rowDislikes.length() == 6) {
                    video.rowDislikes = String.valueOf(Math.round(Integer.parseInt(video.rowDislikes) / 100000) + "L");
                } else if (video.rowDislikes.length() == 5) {
                    video.rowDislikes = String.valueOf(Math.round(Integer.parseInt(video.rowDislikes) / 1000) + "K");
                }


                videoObj.getString("lastmodified");

                // The item receives both the scaled count alone and viewCount with the Views
                // suffix.
                ContinueItem item = new ContinueItem(video.rowViews, video.thumbnail, video.rowTitle,
                        viewCount, video.rowVideoUrl, video.rowShownDate, video.rowLikes,
                        video.rowDislikes, video.rowDescription);
                RegularPlayVideo.getItems2(video).add(item);
            }


            // Load ads in video list
            video.maxAdIndex = RegularPlayVideo.getItems2(video).size();
            // maxAdIndex is set to the full list size before insertAds and loadAds run. The
            // adapter then receives tappedPosition.
            RegularPlayVideo.insertAds(video);
            RegularPlayVideo.loadAds(video);
            RegularPlayVideo.getVideoAdapter(video).notifyItemChanged(video.tappedPosition);

        } catch (JSONException | NumberFormatException e) {
            // A malformed reply only prints a stack trace, and the listener returns normally.
            e.printStackTrace();
        }
    }

    public VideoListResponseListener2(RegularPlayVideo video) {
        this.video = video;
    }
}
