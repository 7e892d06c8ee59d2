/*
 * Volley response handler that turns a JSON video list into VideoItem rows for RegularHome's list.
 * It reads the "channelvideo" object, copies each item's fields into shared fields on the
 * RegularHome, shortens view, like and dislike counts into K, L or C forms, and appends one
 * VideoItem per entry to pagedItems. After the loop it builds a RecentItemsAdapter over the whole
 * list and sets it on recentlyPlayedList. JSON and number format errors are printed and end the
 * parse.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.elreto.premium_white.RegularHome;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class HomeVideoResponseListener implements Response.Listener {


    public final RegularHome home;

    public HomeVideoResponseListener(RegularHome mainActivity) {
        this.home = mainActivity;
    }

    /**
     * Per-item values pass through fields on home, so after the loop those fields hold the last
     * item's values.
     */
    @Override
    public void onResponse(Object response) {
        int countLength;
        int i;

        // The cast requires a String response; any other type throws ClassCastException.
        String responseString = (String) response;
        try {
            Log.i("Inside try block", responseString);
            JSONObject responseData = new JSONObject(responseString);
            final JSONObject channelDataResponse = responseData.optJSONObject("channelvideo");
            // A missing or empty channelvideo object returns before the loading bar is hidden, so
            // the bar stays visible and no adapter is set.
            if (channelDataResponse == null || channelDataResponse.length() == 0) {
                return;
            }
            this.home.loadingBar.setVisibility(View.GONE);
            JSONArray items = channelDataResponse.getJSONArray("items");
            Log.i("inside_items", String.valueOf(items));

            for (i = 0; i < items.length(); i++) {
                int j;
                JSONObject item = items.getJSONObject(i);

                // These results are discarded, but getString still throws JSONException for an
                // absent key, which ends the whole parse.
                item.getString("videoid");
                item.getString("channelid");
                this.home.videoUrl = item.getString("videourl");
                this.home.videoTitle = item.getString("videotitle");
                this.home.uploadDate = item.getString("uploaddate");
                this.home.imageUrl = item.getString("imageurl");
                this.home.categoryId = item.getString("categoryid");
                item.getString("isactive");
                this.home.likesCount = item.getString("likescount");
                this.home.viewsCount = item.getString("viewscount");
                this.home.dislikeCount = item.getString("dislikecount");
                item.getString("lastmodified");
                this.home.videoTimings = item.getString("videotimings");
                // Drops the first three characters, so "00:04:35" becomes "04:35"; a value shorter
                // than three characters throws StringIndexOutOfBoundsException.
                this.home.videoTimings = this.home.videoTimings.substring(3, this.home.videoTimings.length());
                this.home.videoDescription = item.getString("videodesc");

                // Shorten counts: thousands (K), lakhs (L), crores (C)
                j = this.home.viewsCount.length();
                // Picked by digit count with integer division: "12345" gives 12K, "2500000" gives
                // 25L, "123456789" gives 12C. Values of 1 to 3 or 10 or more characters stay
                // unchanged, and non-digits in 4 to 9 characters throw NumberFormatException.
                if (!(j == 8 || j == 9)) {
                    if (!(j == 7 || j == 6)) {
                        if (j == 5 || j == 4) {
                            this.home.viewsCount = String.valueOf((Math.round(Integer.parseInt(this.home.viewsCount) / 1000)) + "K");
                        }
                    } else {
                        this.home.viewsCount = String.valueOf((Math.round(Integer.parseInt(this.home.viewsCount) / 100000)) + "L");
                    }
                } else {
                    this.home.viewsCount = String.valueOf((Math.round(Integer.parseInt(this.home.viewsCount) / 10000000)) + "C");
                }

                // Only the view count gets the " Views" suffix; likes and dislikes keep the bare
                // shortened form.
                this.home.viewsCount = this.home.viewsCount + " Views";

                String itemViews =  this.home.viewsCount;

                // Same digit-count rules as views, so "4500" gives 4K.
                countLength = this.home.likesCount.length();
                if (!(countLength == 8 || countLength == 9)) {
                    if (!(countLength == 7 || countLength == 6)) {
                        if (countLength == 5 || countLength == 4) {
                            this.home.likesCount = String.valueOf((Math.round(Integer.parseInt(this.home.likesCount) / 1000)) + "K");
                        }
                    } else {
                        this.home.likesCount = String.valueOf((Math.round(Integer.parseInt(this.home.likesCount) / 100000)) + "L");
                    }
                } else {
                    this.home.likesCount = String.valueOf((Math.round(Integer.parseInt(this.home.likesCount) / 10000000)) + "C");
                }

                // Same rules for dislikes: "890000" has 6 digits and gives 8L.
                countLength = this.home.dislikeCount.length();
                if (!(countLength == 8 || countLength == 9)) {
                    if (!(countLength == 7 || countLength == 6)) {

                        if (countLength == 5 || countLength == 4) {
                            this.home.dislikeCount = String.valueOf((Math.round(Integer.parseInt(this.home.dislikeCount) / 1000)) + "K");
                        }
                    } else {

                        this.home.dislikeCount = String.valueOf((Math.round(Integer.parseInt(this.home.dislikeCount) / 100000)) + "L");
                    }
                } else {

                    this.home.dislikeCount = String.valueOf((Math.round(Integer.parseInt(this.home.dislikeCount) / 10000000)) + "C");
                }
                // Arguments go in the order timings, title, image URL, video URL, description,
                // likes, dislikes, views.
                this.home.pagedItems.add(
                        new VideoItem(
                                this.home.videoTimings,
                                this.home.videoTitle,
                                this.home.imageUrl,
                                this.home.videoUrl,
                                this.home.videoDescription,
                                this.home.likesCount,
                                this.home.dislikeCount,
                                itemViews
                        )
                );
            }
            this.home.pagedItems.size();
            Log.d("Itemcount_outside", String.valueOf(this.home.videoTimings));
            // pagedItems is only appended to here, so a repeated response adds to earlier rows,
            // and the new adapter over the whole list replaces the previous one.
            this.home.videoAdapter = new RecentItemsAdapter(this.home.getApplicationContext(), this.home.pagedItems);
            this.home.recentlyPlayedList.setAdapter(this.home.videoAdapter);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
