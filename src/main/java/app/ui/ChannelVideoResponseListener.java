/*
 * Handles a Volley string response for a channel's videos. It reads the channelvideo object's
 * second_item array and copies each entry's fields into public fields of the RegularHome activity.
 * It reshapes the date, duration and counts for display, and appends one VideoItem per entry to
 * mostPopularItems. After the loop, a new RecentAdapter over that list is set on mostPopularList.
 * The activity fields serve as scratch space, so after the call they hold the last entry's values.
 * A JSON or number-format failure stops processing and only prints the stack trace.
 */
package app.ui;

import android.view.View;
import com.elreto.premium_white.RegularHome;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class ChannelVideoResponseListener implements Response.Listener {
    public final RegularHome activity;

    public ChannelVideoResponseListener(RegularHome regularHome) {
        this.activity = regularHome;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        try {
            JSONObject channelVideo = new JSONObject(response).optJSONObject("channelvideo");
            // optJSONObject gives null when channelvideo is missing or not an object. That case
            // and an empty object both skip everything, so the loading bar stays visible.
            if (channelVideo != null && channelVideo.length() != 0) {
                this.activity.loadingBar.setVisibility(View.GONE);
                JSONArray jsonArray = channelVideo.getJSONArray("second_item");
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    // The value is unused, but getString still throws JSONException when videoid
                    // is absent, which ends processing of the whole response. The channelid and
                    // lastmodified reads behave the same way.
                    jsonObject.getString("videoid");
                    this.activity.videoTitle = jsonObject.getString("videotitle");
                    jsonObject.getString("channelid");
                    this.activity.videoUrl = jsonObject.getString("videourl");
                    this.activity.uploadDate = jsonObject.getString("uploaddate");
                    // Reparses uploaddate from month/day/year with time into day, short month name
                    // and year. An unparseable value leaves formattedDate as it was, and the entry
                    // is still added.
                    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    try {
                        this.activity.formattedDate = new SimpleDateFormat("dd MMM yyyy").format(formatter.parse(this.activity.uploadDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    this.activity.imageUrl = jsonObject.getString("imageurl");
                    this.activity.categoryId = jsonObject.getString("categoryid");
                    this.activity.videoTimings = jsonObject.getString("videotimings");
                    // Drops the first three characters, so for instance 00:04:35 becomes 04:35. A
                    // value shorter than three characters throws StringIndexOutOfBoundsException,
                    // which the catch below does not cover.
                    this.activity.videoTimings = this.activity.videoTimings.substring(3, this.activity.videoTimings.length());
                    this.activity.likesCount = jsonObject.getString("likescount");
                    this.activity.dislikeCount = jsonObject.getString("dislikecount");
                    this.activity.viewsCount = jsonObject.getString("viewscount");
                    this.activity.videoDesc = jsonObject.getString("videodesc");
                    // Shorten counts by digit count: thousands (K), lakhs (L), crores (C)
                    switch (this.activity.viewsCount.length()) {
                        case 4:
                        case 5:
                            // Integer division truncates: 45678 has five digits and 45678 / 1000 =
                            // 45, giving 45K. Lengths under four or over nine keep the raw digits.
                            this.activity.viewsCount = String.valueOf(Math.round(Integer.parseInt(this.activity.viewsCount) / 1000) + "K");
                            break;
                        case 6:
                        case 7:
                            // Six or seven digits are divided by 100000, so 2345678 gives 23L. A
                            // non-digit value of length four to nine throws NumberFormatException
                            // here.
                            this.activity.viewsCount = String.valueOf(Math.round(Integer.parseInt(this.activity.viewsCount) / 100000) + "L");
                            break;
                        case 8:
                        case 9:
                            this.activity.viewsCount = String.valueOf(Math.round(Integer.parseInt(this.activity.viewsCount) / 10000000) + "C");
                            break;
                    }
                    // Only the view count gets a suffix. Likes and dislikes stay as bare shortened
                    // numbers.
                    this.activity.viewsCount = this.activity.viewsCount + " Views";
                    // Taken after the suffix is added, so the VideoItem receives text such as 45K
                    // Views.
                    String views = this.activity.viewsCount;
                    switch (this.activity.likesCount.length()) {
                        case 4:
                        case 5:
                            this.activity.likesCount = String.valueOf(Math.round(Integer.parseInt(this.activity.likesCount) / 1000) + "K");
                            break;
                        case 6:
                        case 7:
                            this.activity.likesCount = String.valueOf(Math.round(Integer.parseInt(this.activity.likesCount) / 100000) + "L");
                            break;
                        case 8:
                        case 9:
                            this.activity.likesCount = String.valueOf(Math.round(Integer.parseInt(this.activity.likesCount) / 10000000) + "C");
                            break;
                    }
                    switch (this.activity.dislikeCount.length()) {
                        case 4:
                        case 5:
                            this.activity.dislikeCount = String.valueOf(Math.round(Integer.parseInt(this.activity.dislikeCount) / 1000) + "K");
                            break;
                        case 6:
                        case 7:
                            this.activity.dislikeCount = String.valueOf(Math.round(Integer.parseInt(this.activity.dislikeCount) / 100000) + "L");
                            break;
                        case 8:
                        case 9:
                            this.activity.dislikeCount = String.valueOf(Math.round(Integer.parseInt(this.activity.dislikeCount) / 10000000) + "C");
                            break;
                    }
                    jsonObject.getString("lastmodified");
                    this.activity.mostPopularItems.add(new VideoItem(this.activity.videoTimings, this.activity.videoTitle, this.activity.imageUrl, this.activity.videoUrl, this.activity.videoDesc, this.activity.likesCount, this.activity.dislikeCount, views));
                }
                // mostPopularItems is not cleared here, so each response appends to what it
                // already holds. A failure inside the loop skips this adapter update.
                this.activity.homeAdapter = new RecentAdapter(this.activity.getApplicationContext(), this.activity.mostPopularItems);
                this.activity.mostPopularList.setAdapter(this.activity.homeAdapter);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
