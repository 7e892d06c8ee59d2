/*
 * Parses a JSON reply of video data for RegularHome and adds one VideoItem per entry to the
 * screen's paged list. If "channelvideo" is missing or empty, it switches off auto-loading
 * instead. Each item's fields are written into the screen's own fields and then copied into a new
 * VideoItem. View, like and dislike counts are shortened to K, L or C form first. Once the loop
 * ends, the adapter is told the data changed.
 */
package app.ui;

import com.elreto.premium_white.RegularHome;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class HomeVideoResponseListener2 implements Response.Listener {
        /**
         * Every parsed value is written into this screen's fields. After a response those fields
         * hold the last item's values.
         */
        private final RegularHome home;

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObj = null;
        try {
            home.pagedItems.size();
            // The response must be a String. Any other type throws ClassCastException.
            jsonObj = new JSONObject((String) response);

            JSONObject channelVideo = jsonObj.optJSONObject("channelvideo");
            if (channelVideo == null || channelVideo.length() == 0) {
                // An absent or empty "channelvideo" object means no more pages, so auto-loading is
                // turned off and the list is left untouched.
                RegularHome.setAutoLoadEnabled(home, false);
            } else {
                JSONArray videoItems = channelVideo.getJSONArray("items");

                for (int i = 0; i < videoItems.length(); i++) {
                    JSONObject videoItem = videoItems.getJSONObject(i);
                    // getString throws JSONException when a key is missing. So these reads, whose
                    // results are discarded, still make each key required.
                    videoItem.getString("videoid");
                    home.videoTitle = videoItem.getString("videotitle");
                    videoItem.getString("channelid");
                    home.videoUrl = videoItem.getString("videourl");
                    home.uploadDate = videoItem.getString("uploaddate");
                    home.imageUrl = videoItem.getString("imageurl");
                    home.categoryId = videoItem.getString("categoryid");
                    videoItem.getString("isactive");
                    home.likesCount = videoItem.getString("likescount");
                    home.viewsCount = videoItem.getString("viewscount");
                    home.dislikesCount = videoItem.getString("dislikecount");
                    videoItem.getString("lastmodified");

                    home.videoTimings = videoItem.getString("videotimings");
                    // The first three characters are dropped. For example, "00:12:30" becomes
                    // "12:30".
                    home.videoTimings = home.videoTimings.substring(3, home.videoTimings.length());
                    home.videoDesc = videoItem.getString("videodesc");

                    // This works on the string length, not the value. A 4–5 character count is
                    // divided by 1000, for example "45210" → 45 → "45K". A 6–7 character count is
                    // divided by 100000, for example "2500000" → "25L". An 8–9 character count is
                    // divided by 10000000, for example "120000000" → "12C". Integer division
                    // truncates before Math.round, so the result is never rounded up. Other
                    // lengths are left as they are.
                    int digit = home.viewsCount.length();
                    switch (digit) {
                        case 5:
                        case 4:
                            home.viewsCount = String.valueOf(Math.round(Integer.parseInt(home.viewsCount) / 1000) + "K");
                            break;
                        case 7:
                        case 6:
                            home.viewsCount = String.valueOf(Math.round(Integer.parseInt(home.viewsCount) / 100000) + "L");
                            break;
                        case 9:
                        case 8:
                            home.viewsCount = String.valueOf(Math.round(Integer.parseInt(home.viewsCount) / 10000000) + "C");
                            break;
                    }
                    // Only the view count gets the " Views" suffix, and vidView keeps that
                    // labelled text.
                    home.viewsCount += " Views";
                    String vidView = home.viewsCount;

                    int nLikes = home.likesCount.length();
                    switch (nLikes) {
                        case 5:
                        case 4:
                            // Likes and dislikes use the same length-based shortening, with no
                            // suffix added.
                            home.likesCount = String.valueOf(Math.round(Integer.parseInt(home.likesCount) / 1000) + "K");
                            break;
                        case 7:
                        case 6:
                            home.likesCount = String.valueOf(Math.round(Integer.parseInt(home.likesCount) / 100000) + "L");
                            break;
                        case 9:
                        case 8:
                            home.likesCount = String.valueOf(Math.round(Integer.parseInt(home.likesCount) / 10000000) + "C");
                            break;
                    }
                    int nDisLikes = home.dislikesCount.length();
                    switch (nDisLikes) {
                        case 5:
                        case 4:
                            home.dislikesCount = String.valueOf(Math.round(Integer.parseInt(home.dislikesCount) / 1000) + "K");
                            break;
                        case 7:
                        case 6:
                            home.dislikesCount = String.valueOf(Math.round(Integer.parseInt(home.dislikesCount) / 100000) + "L");
                            break;
                        case 9:
                        case 8:
                            home.dislikesCount = String.valueOf(Math.round(Integer.parseInt(home.dislikesCount) / 10000000) + "C");
                            break;
                    }

                    // The argument order is timings, title, image URL, video URL, description,
                    // likes, dislikes, views.
                    home.pagedItems.add(new VideoItem(home.videoTimings, home.videoTitle, home.imageUrl, home.videoUrl,
                            home.videoDesc, home.likesCount, home.dislikesCount, vidView));

                }
                home.pagedItems.size();

                // The adapter is notified once, after all items are added.
                home.videoAdapter.notifyDataSetChanged();

            }

        } catch (JSONException | NumberFormatException e) {
            // A missing key or a count that Integer.parseInt cannot read ends the loop. Items
            // added before that stay in pagedItems, but the adapter is not notified.
            e.printStackTrace();
        }

    }

    public HomeVideoResponseListener2(RegularHome home) {
            this.home = home;
        }
    }
