/*
 * Turns a JSON video list response into VideoItem2 entries appended to the category's items, then
 * refreshes the category's adapter. Each entry's values pass through the category's own fields
 * before being copied into a new item, so after the loop those fields hold the last entry's
 * values. Like, view and dislike counts are shortened with K, L or C suffixes and combined into a
 * summary line. A JSON or number error stops the loop where it is: items added so far stay in the
 * list, but the adapter is not notified.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.elreto.premium_white.RegularSubCategory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class VideoListResponseHandler implements Response.Listener
{
    public final RegularSubCategory category;

    @Override
    public void onResponse(Object response)
    {
        // The cast sits outside the try, so the response must be a String.
        String responseText = (String) response;


        try {
            JSONObject root = new JSONObject(responseText);
            JSONObject data = root.optJSONObject("channelvideo");


            // A missing or empty channelvideo object ends here; the empty view stays visible and
            // nothing is added.
            if (data == null || data.length() == 0) {
                return;
            }
            category.emptyView.setVisibility(View.GONE);
            // A missing items array throws after the empty view is already hidden.
            JSONArray array = data.getJSONArray("items");


            // Loop through the array elements
            for (int i = 0; i < array.length(); i++) {
                JSONObject content = array.getJSONObject(i);

                // Read but not kept; a missing key still aborts parsing
                content.getString("videoid");
                content.getString("channelid");
                // title holds the videourl value and subtitle holds the videotitle value.
                category.title = content.getString("videourl");
                category.subtitle = content.getString("videotitle");


                // channelId holds the raw upload date string, which is the input to the date parse
                // below.
                category.channelId = content.getString("uploaddate");

                // A date not in the form MM/dd/yyyy HH:mm:ss is logged, and parsing of the entry
                // continues with channelId unchanged.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                try {
                    Date mDate = dateFormat.parse(category.channelId);
                    SimpleDateFormat s = new SimpleDateFormat("dd MMM yyyy");
                    String formattedDate = s.format(mDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                category.author = content.getString("imageurl");


                content.getString("categoryid");
                content.getString("isactive");
                // description, subscribers and pageUrl hold the like, view and dislike counts as
                // strings until they are shortened below.
                category.description = content.getString("likescount");
                category.subscribers = content.getString("viewscount");
                category.pageUrl = content.getString("dislikecount");
                category.duration = content.getString("videodesc");


                // The digit count picks the suffix. Integer division truncates before Math.round,
                // so 12345 becomes "12K", 1234567 becomes "12L" and 123456789 becomes "12C".
                // Lengths 0-3 and 10 or more are left as they are. A non-numeric value of 4-9
                // characters throws NumberFormatException, which ends the parse like a missing
                // key.
                int lengthOne = category.subscribers.length();
                switch (lengthOne) {
                    case 4:
                    case 5:
                        category.subscribers = Math.round(Integer.parseInt(category.subscribers) / 1000) + "K";
                        category.subscribers = String.valueOf(category.subscribers);
                        break;

                    case 6:
                    case 7:
                        category.subscribers = Math.round(Integer.parseInt(category.subscribers) / 100000) + "L";
                        category.subscribers = String.valueOf(category.subscribers);
                        break;

                    case 8:
                    case 9:
                        category.subscribers = Math.round(Integer.parseInt(category.subscribers) / 10000000) + "C";
                        category.subscribers = String.valueOf(category.subscribers);
                        break;
                }
                // The " Views" suffix is added after shortening, so 12345 views becomes "12K
                // Views" and 250 becomes "250 Views".
                category.subscribers = category.subscribers + " Views";
                String subscription = category.subscribers;


                // Likes are shortened by the same rule with no word added; for example, 1500
                // becomes "1K".
                int lengthTwo = category.description.length();
                switch (lengthTwo) {
                    case 4:
                    case 5:
                        category.description = Math.round(Integer.parseInt(category.description) / 1000) + "K";
                        category.description = String.valueOf(category.description);
                        break;

                    case 6:
                    case 7:
                        category.description = Math.round(Integer.parseInt(category.description) / 100000) + "L";
                        category.description = String.valueOf(category.description);
                        break;

                    case 8:
                    case 9:
                        category.description = Math.round(Integer.parseInt(category.description) / 10000000) + "C";
                        category.description = String.valueOf(category.description);
                        break;
                }


                // Dislikes use the same rule; for example, 2000000 has seven digits and becomes
                // "20L".
                int lengthThree = category.pageUrl.length();
                switch (lengthThree) {
                    case 4:
                    case 5:
                        category.pageUrl = Math.round(Integer.parseInt(category.pageUrl) / 1000) + "K";
                        category.pageUrl = String.valueOf(category.pageUrl);
                        break;

                    case 6:
                    case 7:
                        category.pageUrl = Math.round(Integer.parseInt(category.pageUrl) / 100000) + "L";
                        category.pageUrl = String.valueOf(category.pageUrl);
                        break;

                    case 8:
                    case 9:
                        category.pageUrl = Math.round(Integer.parseInt(category.pageUrl) / 10000000) + "C";
                        category.pageUrl = String.valueOf(category.pageUrl);
                        break;
                }


                category.description.equals("0");


                content.getString("lastmodified");



                Log.i("LKES_COUNT", "L:" + category.description);
                Log.i("VIEW_COUNT", "V:" + subscription);

                String summary;
                // A like count of exactly "0" makes the summary the view text alone, for example
                // "250 Views".
                if (category.description.equals("0")) {
                    Log.i("INSIDE_1", "");
                    summary = subscription;
                } else {

                    if (subscription == "0") {
                        Log.i("INSIDE_2", "");
                        summary = category.description + " Likes   ";
                    } else {
                        Log.i("INSIDE_3", "");
                        // Likes come first, then three spaces, then the views, as in "1K Likes
                        // 250 Views".
                        summary = category.description + " Likes   " + subscription;
                    }
                }


                // Arguments in order: videotitle, summary, imageurl, videourl, videodesc,
                // shortened likes, shortened dislikes and the views text.
                VideoItem2 item = new VideoItem2(
                        category.subtitle,
                        summary,
                        category.author,
                        category.title,
                        category.duration,
                        category.description,
                        category.pageUrl,
                        subscription
                );

                category.items.add(item);
            }


            // One refresh covers all entries appended from this response.
            RegularSubCategory.getAdapter(category).notifyDataSetChanged();
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public VideoListResponseHandler(RegularSubCategory category) {
        this.category = category;
    }
}
