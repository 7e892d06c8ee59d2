package app.ui;

import com.elreto.premium_white.RegularPlayVideo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Fills the video list from channelvideo.items, then inserts ads and attaches a new adapter.
 */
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
            // A missing or empty channelvideo leaves the list and adapter untouched.
            if (channelVideo != null && channelVideo.length() != 0) {
                JSONArray array = channelVideo.getJSONArray("items");

                for (int i = 0; i < array.length(); ++i) {
                    JSONObject item = array.getJSONObject(i);
                    // Results are discarded, but a missing key still throws. That ends parsing
                    // with items already added and no adapter set.
                    item.getString("videoid");
                    video.nextUrl = item.getString("videotitle");
                    item.getString("channelid");
                    video.pageToken = item.getString("videourl");
                    video.adTag = item.getString("uploaddate");

                    // Month names follow the device default locale. On parse failure apiKey keeps
                    // its previous value, which may come from the prior item.
                    SimpleDateFormat srcFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    try {
                        Date date = srcFormat.parse(video.adTag);
                        SimpleDateFormat destFormat = new SimpleDateFormat("dd MMM yyyy");
                        video.apiKey = destFormat.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    video.thumbnail = item.getString("imageurl");
                    item.getString("categoryid");
                    item.getString("isactive");
                    video.signInToken = item.getString("likescount");
                    video.userToken = item.getString("dislikecount");
                    video.subscriptionId = item.getString("viewscount");
                    video.ratingValue = item.getString("videodesc");

                    // Shorten counts to crore (C), lakh (L) and thousand (K)
                    int length = video.subscriptionId.length();
                    // Integer division truncates. 123456789 gives 12C, 1234567 gives 12L, 45678
                    // gives 45K. Counts under 4 or over 9 digits stay unchanged.
                    if (length == 8 || length == 9) {
                        video.subscriptionId = String.valueOf(Math.round((Integer.parseInt(video.subscriptionId)) / 10000000) + "C");
                    } else if (length == 7 || length == 6) {
                        video.subscriptionId = String.valueOf(Math.round((Integer.parseInt(video.subscriptionId)) / 100000) + "L");
                    } else if (length == 5 || length == 4) {
                        video.subscriptionId = String.valueOf(Math.round((Integer.parseInt(video.subscriptionId)) / 1000) + "K");
                    }

                    video.subscriptionId = video.subscriptionId + " Views";

                    int likesLength = video.signInToken.length();
                    if (likesLength == 8 || likesLength == 9) {
                        video.signInToken = String.valueOf(Math.round((Integer.parseInt(video.signInToken)) / 10000000) + "C");
                    } else if (likesLength == 7 || likesLength == 6) {
                        video.signInToken = String.valueOf(Math.round((Integer.parseInt(video.signInToken)) / 100000) + "L");
                    } else if (likesLength == 5 || likesLength == 4) {
                        video.signInToken = String.valueOf(Math.round((Integer.parseInt(video.signInToken)) / 1000) + "K");
                    }

                    int dislikeLength = video.userToken.length();
                    if (dislikeLength == 8 || dislikeLength == 9) {
                        video.userToken = String.valueOf(Math.round((Integer.parseInt(video.userToken)) / 10000000) + "C");
                    } else if (dislikeLength == 7 || dislikeLength == 6) {
                        video.userToken = String.valueOf(Math.round((Integer.parseInt(video.userToken)) / 100000) + "L");
                    } else if (dislikeLength == 5 || dislikeLength == 4) {
                        video.userToken = String.valueOf(Math.round((Integer.parseInt(video.userToken)) / 1000) + "K");
                    }

                    String likesText = video.signInToken;
                    // Only an exact "0" is blanked. Other counts under 4 digits are not shortened,
                    // so they show as they are.
                    if (likesText.equals("0")) {
                        likesText = " ";
                    }
                    String description = video.subscriptionId + "    " + likesText + " Likes";
                    item.getString("lastmodified");

                    RegularPlayVideo.getItems2(video).add(new
                            ContinueItem(video.subscriptionId, video.thumbnail, video.nextUrl,
                            description, video.pageToken, video.apiKey, video.signInToken, video.userToken, video.ratingValue));
                }

                video.maxAdIndex = RegularPlayVideo.getItems2(video).size();
                // maxAdIndex was taken from the list size before insertAds runs.
                RegularPlayVideo.insertAds(video);
                RegularPlayVideo.loadAds(video);
                // Each response builds a new adapter over the same list.
                RegularPlayVideo.setVideoAdapter(video, new ContinueCardAdapter(video.getApplicationContext(), RegularPlayVideo.getItems2(video)));
                RegularPlayVideo.getRecyclerView(video).setAdapter(RegularPlayVideo.getVideoAdapter(video));
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
