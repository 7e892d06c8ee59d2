/*
 * Full-screen activity showing favourite items in a two-column grid, fetched page by page from a
 * remote service. onCreate sets up a custom action bar title, the grid and an empty favourites
 * list. It then queues the first page and scrolls to the position passed in the "Position" intent
 * extra. loadFavourites increments pageNumber and posts an empty JSON body to the favourites URL,
 * with the device's ANDROID_ID in the query string. FavouriteResponseListener3 and
 * FavouriteErrorListener2 receive the reply, while FavouriteItemTouchListener and
 * FavouriteScrollListener are each given this activity to react to touches and scrolling.
 */
package com.elreto.premium_white;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.RequestQueueProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.ui.FavouriteItem;
import app.ui.FavouriteItemTouchListener;
import app.ui.FavouriteScrollListener;
import app.ui.FavouriteResponseListener3;
import app.ui.FavouriteErrorListener2;
import app.ui.JsonBodyRequest5;
import app.ui.FavouriteCardAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityFavourite extends AppCompatActivity {

    public RecyclerView recyclerView;

    public ProgressBar progressBar;

    public GridLayoutManager layoutManager;
    public FavouriteCardAdapter adapter;
    public String url;
    public TextView emptyView;
    public ArrayList<FavouriteItem> favourites;

    public String pageNumberText;
    public int tappedPosition;
    public View touchedRow;
    public String postTitle;
    public String imageUrl;

    public FirebaseAnalytics analytics;

    @Override
    public void onBackPressed() {

        finish();

    }
    /**
     * Grid position to scroll to, taken from the "Position" extra, and 0 when the extra is absent.
     */
    public int position = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity runs without a title bar in full screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_favourite);

        analytics = FirebaseAnalytics.getInstance(getApplicationContext());


        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        TextView textView = new TextView(getApplicationContext());
        LinearLayout.LayoutParams title_para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(title_para);

        Typeface font = Typeface.createFromAsset(getAssets(), "WorkSans-Bold.ttf");

        textView.setTypeface(font);
        textView.setText("Favourites");
        textView.setTextSize(20);
        textView.setTextColor(Color.parseColor("#FF0099CC"));

        // Show the custom title view in the action bar
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textView);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_blue);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        emptyView = (TextView) findViewById(R.id.empty_view);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Two columns, scrolling vertically, not reversed.
        layoutManager = new GridLayoutManager(getApplicationContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Created before the first request is queued, so the list exists before any reply can
        // arrive.
        favourites = new ArrayList();
        loadFavourites();

        position = getIntent().getIntExtra("Position", 0);
        Log.i("Item_Pos", "Pos" + position);
        // The request queued above is still pending here, because Volley delivers its reply later
        // on the main thread.
        recyclerView.scrollToPosition(position);

        recyclerView.addOnItemTouchListener(new FavouriteItemTouchListener(this));
        recyclerView.addOnScrollListener(new FavouriteScrollListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every menu item, including the home-as-up arrow, finishes the activity through
        // onBackPressed.
        onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Static accessor for the analytics instance set in onCreate. It returns null if called before
     * onCreate has run.
     */
    public static FirebaseAnalytics getAnalytics(ActivityFavourite favourite) {
        return favourite.analytics;
    }

    /**
     * Last page requested. It is 0 until the first load, and loadFavourites increments it before
     * building the URL, so the first request asks for page 1 and the next for page 2.
     */
    public int pageNumber = 0;

    public final void loadFavourites() {

        // The device's ANDROID_ID goes into the query string of the request URL.
        String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        pageNumber += 1;
        url = "https://api.example/api/myfav.ashx?pdsafasksdafklasdfjkasdfadf=" + android_id + "&productid=2&pageno=" + pageNumber + "&channelYid=YOUR_CHANNEL_ID&channelid=1";
        Log.i("URL_FAVOURITE", this.url);
        RequestQueue queue = RequestQueueProvider.getRequestQueue(this);

        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject();

        } catch (Exception e) {

        }
        // The body is always "{}", since nothing is put into the JSONObject.
        final String requestBody = jsonBody.toString();

        // Posted with that empty body. Successful replies go to FavouriteResponseListener3 and
        // failures to FavouriteErrorListener2, both holding this activity.
        JsonBodyRequest5 jsonRequest = new JsonBodyRequest5(this, Request.Method.POST, this.url, new FavouriteResponseListener3(this), new FavouriteErrorListener2(this), requestBody);
        queue.add(jsonRequest);
    }

}
