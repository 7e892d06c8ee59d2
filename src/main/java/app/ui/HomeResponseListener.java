/*
 * Parses a JSON string response, appends one VideoItem per entry of channelvideo.items to the home
 * screen's mostPopularItems list, and then notifies homeAdapter. Each entry's fields are first
 * written into shared fields on RegularHome and reformatted there. The timing loses its first
 * three characters and the upload date is rewritten as day, month and year. Views, likes and
 * dislikes are shortened with C, L or K suffixes chosen by digit count. A missing or empty
 * channelvideo object adds nothing and does not notify the adapter.
 */
package app.ui;

import com.elreto.premium_white.RegularHome;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class HomeResponseListener implements Response.Listener {

    public final RegularHome home;

    public HomeResponseListener(RegularHome home) {
        this.home = home;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        home.mostPopularItems.size();
        try {

            JSONObject obj = new JSONObject(response);

            JSONObject object = obj.optJSONObject("channelvideo");
            if (object != null && object.length() != 0) {
                JSONArray jsonArray = object.getJSONArray("items");


                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // The value is discarded, but getString still throws JSONException when the
                    // key is missing, which stops the whole parse.
                    jsonObject.getString("videoid");
                    home.videoTitle = jsonObject.getString("videotitle");
                    jsonObject.getString("channelid");
                    home.videoUrl = jsonObject.getString("videourl");
                    home.uploadDate = jsonObject.getString("uploaddate");
                    home.videoTimings = jsonObject.getString("videotimings");
                    // Drops the first three characters, so "00:04:35" becomes "04:35"; a value
                    // shorter than three characters throws StringIndexOutOfBoundsException, which
                    // the outer catch does not handle.
                    home.videoTimings = home.videoTimings.substring(3, home.videoTimings.length());
                    // The input must match month/day/year with 24-hour time; the output uses the
                    // default locale's short month name.
                    SimpleDateFormat input = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    SimpleDateFormat output = null;
                    try {
                        Date parsedUploadDate = input.parse(home.uploadDate);
                        output = new SimpleDateFormat("dd MMM yyyy");
                        String presentDate = output.format(parsedUploadDate);
                        home.uploadDateText = presentDate;

                    } catch (ParseException e) {
                        // On a ParseException uploadDateText keeps its earlier value, which may
                        // come from the previous item.
                        e.printStackTrace();
                    }

                    home.imageUrl = jsonObject.getString("imageurl");
                    home.categoryId = jsonObject.getString("categoryid");
                    jsonObject.getString("isactive");
                    home.likesCount = jsonObject.getString("likescount");
                    home.dislikeCount = jsonObject.getString("dislikecount");
                    home.viewsCount = jsonObject.getString("viewscount");
                    home.videoDesc = jsonObject.getString("videodesc");
                    // Integer division runs before Math.round, so results are truncated: 12345 (5
                    // digits) gives 12K, 250000 (6 digits) gives 2L, 12345678 (8 digits) gives 1C.
                    // Values with up to 3 digits, or 10 or more, are left unchanged.
                    Integer postviews = home.viewsCount.length();
                    if (postviews == 8 || postviews == 9) {
                        home.viewsCount = String.valueOf(Math.round(Integer.parseInt(home.viewsCount) / 10000000) + "C");
                    } else if (postviews == 7 || postviews == 6) {
                        home.viewsCount = String.valueOf(Math.round(Integer.parseInt(home.viewsCount) / 100000) + "L");
                    } else if (postviews == 5 || postviews == 4) {
                        home.viewsCount = String.valueOf(Math.round(Integer.parseInt(home.viewsCount) / 1000) + "K");
                    }
                    // Only views get the " Views" suffix; likes and dislikes keep just the
                    // shortened number.
                    home.viewsCount = home.viewsCount + " Views";
                    String viewValue = home.viewsCount;


                    // Likes and dislikes follow the same digit-count rule as views.
                    Integer likecount = home.likesCount.length();
                    if (likecount == 8 || likecount == 9) {
                        home.likesCount = String.valueOf(Math.round(Integer.parseInt(home.likesCount) / 10000000) + "C");
                    } else if (likecount == 7 || likecount == 6) {
                        home.likesCount = String.valueOf(Math.round(Integer.parseInt(home.likesCount) / 100000) + "L");
                    } else if (likecount == 5 || likecount == 4) {
                        home.likesCount = String.valueOf(Math.round(Integer.parseInt(home.likesCount) / 1000) + "K");
                    }
                    Integer dislikecount = home.dislikeCount.length();
                    if (dislikecount == 8 || dislikecount == 9) {
                        home.dislikeCount = String.valueOf(Math.round(Integer.parseInt(home.dislikeCount) / 10000000) + "C");
                    } else if (dislikecount == 7 || dislikecount == 6) {
                        home.dislikeCount = String.valueOf(Math.round(Integer.parseInt(home.dislikeCount) / 100000) + "L");
                    } else if (dislikecount == 5 || dislikecount == 4) {
                        home.dislikeCount = String.valueOf(Math.round(Integer.parseInt(home.dislikeCount) / 1000) + "K");
                    }

                    jsonObject.getString("lastmodified");

                    // Each VideoItem is built from the home fields just set, so every field must
                    // be assigned and reformatted before this line; viewValue carries the " Views"
                    // text.
                    home.mostPopularItems.add(new VideoItem(home.videoTimings, home.videoTitle, home.imageUrl, home.videoUrl, home.videoDesc, home.likesCount, home.dislikeCount, viewValue));
                }

                home.mostPopularItems.size();


                // This runs only when channelvideo has entries; an exception during the loop skips
                // it, and items already added are not shown until a later notify.
                home.homeAdapter.notifyDataSetChanged();
            }

        } catch (JSONException | NumberFormatException e) {
            // A JSON error, or a NumberFormatException from parseInt on a non-numeric count, stops
            // processing of the remaining items.
            e.printStackTrace();
        }
    }
}
