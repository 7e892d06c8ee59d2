/*
 * Volley success handler that parses an app list from a JSON string and shows each entry in the
 * favourites pager's ad slot. For every entry it copies the image URL, target URL and item type
 * into the activity. It then either reveals the card view and loads a native ad, or reveals the
 * image view and loads the image into it with Picasso. Each entry overwrites the same fields and
 * views, so the last entry decides what stays on screen.
 */
package app.ui;

import android.view.View;

import com.android.volley.Response;
import com.elreto.premium_white.PagerFavouriteActivity;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavouriteAppListResponseListener implements Response.Listener {
    private final PagerFavouriteActivity activity;

    public FavouriteAppListResponseListener(PagerFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        try {
            // A missing "data", "applist" or item key throws JSONException, which is caught below.
            // Entries before it keep their effect.
            JSONObject dataObj = new JSONObject((String) response).getJSONObject("data");
            JSONArray array = dataObj.getJSONArray("applist");
            int i = 0;

            while (true) {
                if (i >= array.length()) {
                    break;
                }

                JSONObject itemObj = array.getJSONObject(i);
                activity.adImageUrl = itemObj.getString("imageurl");
                activity.adTargetUrl = itemObj.getString("targeturl");
                activity.adItemType = itemObj.getString("itemtype");

                // The match is exact and case-sensitive. Any other type, including an empty
                // string, takes the image branch.
                if (activity.adItemType.equals("admob")) {
                    PagerFavouriteActivity.getCardView(activity).setVisibility(View.VISIBLE);
                    activity.adImage.setVisibility(View.GONE);
                    PagerFavouriteActivity.loadNativeAd(activity);
                } else {
                    activity.adImage.setVisibility(View.VISIBLE);
                    PagerFavouriteActivity.getCardView(activity).setVisibility(View.GONE);
                    Picasso.get().load(activity.adImageUrl).into(activity.adImage, null);
                }

                ++i;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
