/*
 * Turns one favourites response into rows in ActivityFavourite. A missing or empty "data" object
 * shows the empty view. Otherwise each entry of data.applist is appended to the activity's
 * favourites list, and a new FavouriteCardAdapter over that same list is set on the recycler view.
 * A page of exactly 15 entries calls loadFavourites again, so requests chain until a shorter page
 * arrives.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.ActivityFavourite;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class FavouriteResponseListener3 implements Response.Listener<String> {

    public final ActivityFavourite activityFavourite;

    public FavouriteResponseListener3(ActivityFavourite activityFavourite) {
        this.activityFavourite = activityFavourite;
    }


    @Override
    public void onResponse(String response) {
        try {
            JSONObject responseJSON = new JSONObject(response);
            // optJSONObject returns null rather than throwing when "data" is absent or is not an
            // object, and the first branch handles that case.
            JSONObject dataJSON = responseJSON.optJSONObject("data");
            if (dataJSON == null) {
                activityFavourite.emptyView.setVisibility(View.VISIBLE);
                activityFavourite.progressBar.setVisibility(View.GONE);
            } else if (dataJSON.length()==0){
                activityFavourite.emptyView.setVisibility(View.VISIBLE);
                activityFavourite.progressBar.setVisibility(View.GONE);
            } else {

                activityFavourite.progressBar.setVisibility(View.GONE);
                activityFavourite.emptyView.setVisibility(View.GONE);
                // If data has no applist array, this throws and the catch only prints the trace:
                // the progress bar stays hidden and no rows are added.
                JSONArray applist = dataJSON.getJSONArray("applist");


                for (int i = 0; i < applist.length(); i++) {
                    JSONObject allfavourites = applist.getJSONObject(i);
                    // The activity fields are overwritten by each entry, so after the loop they
                    // hold the last entry's values. A missing key throws mid-loop, which keeps the
                    // entries added before it but skips the adapter update.
                    activityFavourite.imageUrl = allfavourites.getString("imageurl");
                    activityFavourite.postTitle = allfavourites.getString("posttitle");
                    activityFavourite.pageNumberText = allfavourites.getString("Pagenumber");
                    activityFavourite.favourites.add(new FavouriteItem(activityFavourite.imageUrl,activityFavourite.postTitle,activityFavourite.pageNumberText));
                }
                // Because the list keeps growing across responses, pages of 15, 15 and 7 entries
                // make three requests and end with 37 rows, each time under a freshly created
                // adapter.
                activityFavourite.adapter = new FavouriteCardAdapter(activityFavourite.getApplicationContext(),activityFavourite.favourites);
                activityFavourite.recyclerView.setAdapter(activityFavourite.adapter);

                // a full page of 15 items means more may follow
                if (applist.length() == 15 ) {
                    activityFavourite.loadFavourites();
                }


            }
        } catch(JSONException e)
        {
            e.printStackTrace();
        }
    }

}
