/*
 * Volley success handler that turns a channel-video JSON reply into list rows for the video player
 * screen. Each item's fields are copied into the activity's row fields, the date is reformatted,
 * and the view, like and dislike counts are shortened. A ContinueItem built from those fields is
 * then appended to the activity's list. After the loop it records the item count, calls insertAds
 * and loadAds, and sets a new ContinueCardAdapter, which happens only once every item has parsed.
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

public class VideoListResponseListener implements
        Response.Listener {
    private final RegularPlayVideo video;

    public VideoListResponseListener(RegularPlayVideo playVideo) {
        super();
        this.video = playVideo;
    }

    @Override
    public void onResponse(Object response) {
        try {
            JSONObject channelVideo = new JSONObject((String) response).optJSONObject("channelvideo");
            // A missing or empty channelvideo object skips everything and leaves the list and
            // adapter as they were.
            if (channelVideo != null && channelVideo.length() != 0) {
                JSONArray array = channelVideo.getJSONArray("items");

                for (int i = 0; i < array.length(); ++i) {
                    JSONObject item = array.getJSONObject(i);
                    // Reads whose values are discarded still throw JSONException when the key is
                    // missing, and that ends the whole loop.
                    item.getString("videoid");
                    video.rowTitle = item.getString("videotitle");
                    item.getString("channelid");
                    video.rowVideoUrl = item.getString("videourl");
                    video.rowUploadDate = item.getString("uploaddate");

                    // Month names follow the device default locale. On parse failure rowShownDate
                    // keeps its previous value, which may come from the prior item.
                    SimpleDateFormat srcFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    try {
                        Date date = srcFormat.parse(video.rowUploadDate);
                        SimpleDateFormat destFormat = new SimpleDateFormat("dd MMM yyyy");
                        video.rowShownDate = destFormat.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    video.thumbnail = item.getString("imageurl");
                    item.getString("categoryid");
                    item.getString("isactive");
                    video.rowLikes = item.getString("likescount");
                    video.rowDislikes = item.getString("dislikecount");
                    video.rowViews = item.getString("viewscount");
                    video.rowDescription = item.getString("videodesc");

                    // Shorten counts to crore (C), lakh (L) and thousand (K)
                    int length = video.rowViews.length();
                    if (length == 8 || length == 9) {
                        // Integer division truncates before Math.round. So 123456789 becomes 12C,
                        // 1234567 becomes 12L, 123456 becomes 1L, and 4500 becomes 4K. Counts of 1
                        // to 3 digits, or of 10 or more, keep their digits unchanged.
                        video.rowViews = String.valueOf(Math.round((Integer.parseInt(video.rowViews)) / 10000000) + "C");
                    } else if (length == 7 || length == 6) {
                        video.rowViews = String.valueOf(Math.round((Integer.parseInt(video.rowViews)) / 100000) + "L");
                    } else if (length == 5 || length == 4) {
                        video.rowViews = String.valueOf(Math.round((Integer.parseInt(video.rowViews)) / 1000) + "K");
                    }

                    // " Views" is appended in every case, so an unshortened 512 reads "512 Views".
                    video.rowViews = video.rowViews + " Views";

                    // Likes and dislikes follow the same length rules as views but get no suffix
                    // word here.
                    int likesLength = video.rowLikes.length();
                    if (likesLength == 8 || likesLength == 9) {
                        video.rowLikes = String.valueOf(Math.round((Integer.parseInt(video.rowLikes)) / 10000000) + "C");
                    } else if (likesLength == 7 || likesLength == 6) {
                        video.rowLikes = String.valueOf(Math.round((Integer.parseInt(video.rowLikes)) / 100000) + "L");
                    } else if (likesLength == 5 || likesLength == 4) {
                        video.rowLikes = String.valueOf(Math.round((Integer.parseInt(video.rowLikes)) / 1000) + "K");
                    }

                    int dislikeLength = video.rowDislikes.length();
                    if (dislikeLength == 8 || dislikeLength == 9) {
                        video.rowDislikes = String.valueOf(Math.round((Integer.parseInt(video.rowDislikes)) / 10000000) + "C");
                    } else if (dislikeLength == 7 || dislikeLength == 6) {
                        video.rowDislikes = String.valueOf(Math.round((Integer.parseInt(video.rowDislikes)) / 100000) + "L");
                    } else if (dislikeLength == 5 || dislikeLength == 4) {
                        video.rowDislikes = String.valueOf(Math.round((Integer.parseInt(video.rowDislikes)) / 1000) + "K");
                    }

                    String likesText = video.rowLikes;
                    // A like count of exactly "0" shows as a blank in the description. rowLikes
                    // itself stays "0".
                    if (likesText.equals("0")) {
                        likesText = " ";
                    }
                    // For example, views "4500" and likes "0" give "4K Views", four spaces, a
                    // blank and " Likes".
                    String description = video.rowViews + "    " + likesText + " Likes";
                    item.getString("lastmodified");

                    // Rows are appended to the activity's existing list, and nothing here clears
                    // it first.
                    RegularPlayVideo.getItems2(video).add(new
                            ContinueItem(video.rowViews, video.thumbnail, video.rowTitle,
                            description, video.rowVideoUrl, video.rowShownDate, video.rowLikes, video.rowDislikes, video.rowDescription));
                }

                // Records the number of rows in the list before insertAds and loadAds are called.
                video.maxAdIndex = RegularPlayVideo.getItems2(video).size();
                RegularPlayVideo.insertAds(video);
                RegularPlayVideo.loadAds(video);
                RegularPlayVideo.setVideoAdapter(video, new ContinueCardAdapter(video.getApplicationContext(), RegularPlayVideo.getItems2(video)));
                RegularPlayVideo.getRecyclerView(video).setAdapter(RegularPlayVideo.getVideoAdapter(video));
            }
        } catch (JSONException | NumberFormatException e) {
            // A NumberFormatException from a non-numeric count also lands here. Rows appended
            // before the failure stay in the list, but no adapter is set.
            e.printStackTrace();
        }
    }
}
