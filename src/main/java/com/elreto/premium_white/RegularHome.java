/*
 * Shows the app's home screen as four horizontal lists: recently played, most popular, categories
 * and blog posts. onCreate sets up the window, a banner ad, a first-run preference and a custom
 * action-bar title. It then builds each list and queues its own Volley POST with an empty JSON
 * body; the app.ui listener classes built with this activity receive the responses and the touch
 * and scroll events. The public fields are the state those listener classes share with the
 * activity. The static helpers take the activity as an argument, so code holding only that
 * reference can request further pages or read and set its fields.
 */
package com.elreto.premium_white;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.net.RequestQueueProvider;
import app.ui.RecyclerTouchListener;
import app.ui.HomeVideoResponseListener;
import app.ui.HomeErrorListener;
import app.ui.HomeJsonRequest;
import app.ui.HomeVideoResponseListener2;
import app.ui.HomeErrorListener2;
import app.ui.JsonBodyRequest2;
import app.ui.ChannelVideoResponseListener;
import app.ui.VolleyErrorListener;
import app.ui.JsonBodyRequest3;
import app.ui.HomeToggleClickListener;
import app.ui.HomeResponseListener;
import app.ui.HomeErrorListener3;
import app.ui.JsonPostRequest2;
import app.ui.HomeChannelResponseListener;
import app.ui.HomeErrorListener4;
import app.ui.HomeJsonRequest2;
import app.ui.HomeVideoResponseListener3;
import app.ui.HomeVolleyErrorListener;
import app.ui.JsonBodyRequest4;
import app.ui.ShowSampleDialogListener;
import app.ui.HomeContextClickListener;
import app.ui.HomeBackClickListener;
import app.ui.HomeRefreshClickListener;
import app.ui.HomeAdListener;
import app.ui.AppState;
import app.ui.HomeClickListener;
import app.ui.HomeToPagerClickListener;
import app.ui.HomeItemTouchListener;
import app.ui.HomeScrollListener;
import app.ui.RecyclerTouchListener2;
import app.ui.HomeScrollListener2;
import app.ui.HomeTouchListener;
import app.ui.BlogItem;
import app.ui.Marker;
import app.ui.CategoryItem;
import app.ui.RecentAdapter;
import app.ui.RecentItemsAdapter;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RegularHome extends AppCompatActivity {
    public RecyclerView recentlyPlayedList, mostPopularList, categoryList,blogList;
    public SharedPreferences preferences;
    public TextView createMemesButton, viewMoreButton, recentBlogLabel;
    public LinearLayoutManager recentLayoutManager, mostPopularLayoutManager, categoryLayoutManager;
    public Marker mainAdapter;
    public RecentAdapter homeAdapter;
    public String firstTitle, secondTitle, thirdTitle, fourthTitle, fifthTitle, sixthTitle, seventhTitle;
    public String firstUrl, secondUrl, thirdUrl, fourthUrl, fifthUrl, sixthUrl, seventhUrl, eighthUrl, ninthUrl, tenthUrl, eleventhUrl, twelfthUrl, thirteenthUrl, fourteenthUrl, fifteenthUrl;
    /**
     * Scratch fields the section listeners fill from each JSON item before building its row.
     */
    public String videoTitle, videoUrl, imageUrl, videoDesc, videoDescription, videoTimings, uploadDate, uploadDateText, formattedDate, categoryId;
    public String likesCount, dislikeCount, dislikesCount, viewsCount, workflowMasterId, workflowName;
    public String postId, postTitle, postDescription, likeCount, commentCount, categoryOne, categoryTwo, categoryThree, categoryFour, itemExtra, position;
    public FirebaseAnalytics mAnalytics;
    public TextView videoUrlText, descriptionText, likeText, dislikeText, viewsText, videoTitleText, headerLabel, titleLabel;
    /**
     * Starts true and changes only through setAutoLoadEnabled.
     */
    public boolean autoLoadEnabled = true;
    /**
     * Both page counters start at 1 and are incremented before each follow-up request. The first
     * recent-page request therefore asks for pageno=2&productid=1, and the first continue-page
     * request asks for pageno=2&productid=2.
     */
    public int recentPageNumber = 1, productId = 1, continuePageNumber = 1, continueProductId = 2, visibleItemCount, totalItemCount, pastVisibleItems, popularVisibleCount, popularTotalCount, popularFirstVisible;
    /**
     * Created in onCreate before the matching request is queued, so the response listeners always
     * find a list to add to.
     */
    public List<Object> pagedItems, mostPopularItems;
    public List<CategoryItem> categoryItems;
    public ProgressBar loadingBar;
    public RecentItemsAdapter videoAdapter;
    public ArrayList<BlogItem> blogItems;
    public AdView bannerAd;
    /**
     * False until setInterstitialShown changes it.
     */
    public boolean interstitialShown = false;
    public View touchedRow;
    /**
     * Built during field initialization, which runs before onCreate, so it is ready when the
     * banner's load config attaches it.
     */
    public AdListener adListener = new HomeAdListener(RegularHome.this);


    /**
     * Pressing back does not finish the activity directly. It shows a three-button dialog instead,
     * and each button's listener holds this activity so it can act on it.
     */
    @Override
    public void onBackPressed() {
        String titleOfDialog = getString(R.string.back_app_title);
        String backAppMessage = getString(R.string.back_app_message);

        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.RegularAlert);
        builder.setPositiveButton(getString(R.string.back_yes), new HomeRefreshClickListener(this));
        builder.setNeutralButton(getString(R.string.back_neutral), new HomeBackClickListener(this));
        builder.setNegativeButton(getString(R.string.back_no), new HomeContextClickListener(this));
        builder.setMessage(backAppMessage);
        builder.setTitle(titleOfDialog);
        builder.setIcon(R.drawable.comedy_icon);
        AlertDialog create = builder.create();
        create.show();
    }

    @Override
    public void onCreate(Bundle savedinstancestate) {

        super.onCreate(savedinstancestate);
        // Android requires window features to be requested before setContentView; requesting them
        // afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.regular_home);

        // The result is not used. On a disconnected network this starts the error screen, but the
        // rest of onCreate still runs.
        checkNetworkConnection();

        mAnalytics = FirebaseAnalytics.getInstance(this);

        createMemesButton = (TextView) findViewById(R.id.create_memes);

        FloatingActionButton fabButton = findViewById(R.id.fab);
        fabButton.setOnClickListener(new HomeToggleClickListener(this));

        createMemesButton.setOnClickListener(new ShowSampleDialogListener(this));

        // The banner is created with its placement id and a 50dp height, and is added to its
        // container before any ad is loaded.
        bannerAd = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        RelativeLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Request an ad
        bannerAd.loadAd();
        // This load call passes a config that attaches adListener, so ad events reach
        // HomeAdListener.
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(adListener).build());

        // An empty "first" value means the app has not been set up yet. That case stores push=true
        // and first=done. commit() writes synchronously, so the block runs on the first launch
        // only.
        preferences = getSharedPreferences("PREFS_NAME", MODE_PRIVATE);
        String first = preferences.getString("first", "");

        if (first.equals(null) || first.isEmpty()) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("push", "true");
            editor.putString("first", "done");
            editor.commit();
        }
        Log.i("PUSH_VALUE_HOME", "P:" + preferences.getString("push", ""));


        // The font asset must exist, because Typeface.createFromAsset throws when it cannot find
        // the file.
        Typeface fonti = Typeface.createFromAsset(getAssets(), "WorkSans-Bold.ttf");

        // A plain TextView takes the place of the action-bar title, so it can use the custom font,
        // icon and padding set below.
        TextView textView = new TextView(getApplicationContext());
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        textView.setText(AppState.defaultTitle);
        textView.setTextSize(20);
        textView.setTypeface(fonti);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.parseColor("#ffffff"));
        // Setting the options to DISPLAY_SHOW_CUSTOM alone clears the other display flags, so only
        // the custom view is shown in the bar.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textView);
        getSupportActionBar().setHomeAsUpIndicator((R.drawable.comedy));
        // The icon sits to the left of the text, 20px away, and the whole view is padded 15px from
        // the start.
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.comedyic, 0, 0, 0);
        textView.setCompoundDrawablePadding(20);
        textView.setPadding(15, 0, 0, 0);


        if (getSupportActionBar() != null) {
            // Two resource colors form a top-left to bottom-right gradient that becomes the bar's
            // background.
            int[] colors = {ContextCompat.getColor(this, R.color.color6), ContextCompat.getColor(this, R.color.blue)};
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
            getSupportActionBar().setBackgroundDrawable(gd);
        }

        getSupportActionBar().getCustomView().setOnClickListener(new HomeClickListener(this));


        viewMoreButton = (TextView) findViewById(R.id.viewmore);
        viewMoreButton.setOnClickListener(new HomeToPagerClickListener(this));


        loadingBar = (ProgressBar) findViewById(R.id.loading);

        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // the list's own size, which saves layout passes.
        recentlyPlayedList = (RecyclerView) findViewById(R.id.recentlyplayed);
        recentlyPlayedList.setHasFixedSize(true);
        recentLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recentlyPlayedList.setLayoutManager(recentLayoutManager);


        pagedItems = new ArrayList<>();

        // Each section gets its queue from RequestQueueProvider using this context.
        RequestQueue homev = RequestQueueProvider.getRequestQueue(RegularHome.this);
        JSONObject jobjj = null;
        try {
            jobjj = new JSONObject();
        } catch (Exception e) {
        }
        // An empty JSONObject serializes to "{}", which is the whole POST body.
        String requestbody = jobjj.toString();


        Log.i("JSON", requestbody);
        Log.d("Inside Method", "HEllo");

        // All four sections post to the same home-screen URL. They differ only in their request
        // class and in the response and error listeners that fill each list.
        homev.add(new HomeJsonRequest(this, Request.Method.POST, "https://media-api.example/api/home-screen.ashx?channelYid=YOUR_CHANNEL_ID", new HomeVideoResponseListener(this), new HomeErrorListener(this),
                requestbody));


        /****************************************Most popular****************************************/

        mostPopularList = (RecyclerView) findViewById(R.id.mostPopular);
        mostPopularList.setHasFixedSize(true);
        mostPopularLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mostPopularList.setLayoutManager(mostPopularLayoutManager);
        mostPopularItems = new ArrayList<>();

        RequestQueue popularQueue = RequestQueueProvider.getRequestQueue(RegularHome.this);
        JSONObject jobj = null;
        try {
            jobj = new JSONObject();
        } catch (Exception e) {
        }
        String requestbody2 = jobj.toString();

        popularQueue.add(new JsonBodyRequest3(this, Request.Method.POST, "https://media-api.example/api/home-screen.ashx?channelYid=YOUR_CHANNEL_ID", new ChannelVideoResponseListener(this), new VolleyErrorListener(this),
                requestbody2));

        /***************************************Categories*******************************************/

        categoryList = (RecyclerView) findViewById(R.id.category);
        // Unlike the other three lists, the category list does not call setHasFixedSize.
        categoryLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        categoryList.setLayoutManager(categoryLayoutManager);
        categoryItems = new ArrayList<>();

        RequestQueue category = RequestQueueProvider.getRequestQueue(RegularHome.this);
        JSONObject jobjc = null;

        try {
            jobjc = new JSONObject();
        } catch (Exception e) {
        }

        String requestbodyj = jobjc.toString();

        category.add(new HomeJsonRequest2(this, Request.Method.POST, "https://media-api.example/api/home-screen.ashx?channelYid=YOUR_CHANNEL_ID", new HomeChannelResponseListener(this), new HomeErrorListener4(this),
                requestbodyj));


        recentBlogLabel = (TextView) findViewById(R.id.recent_blog);

        blogList = (RecyclerView) findViewById(R.id.blog);
        blogList.setHasFixedSize(true);
        LinearLayoutManager recentBlogLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        blogList.setLayoutManager(recentBlogLayoutManager);
        blogItems = new ArrayList<>();


        RequestQueue blog = RequestQueueProvider.getRequestQueue(this);
        JSONObject jobjb = null;

        try {
            jobjb = new JSONObject();
        } catch (Exception e) {
            // This is the only section that logs a failure to build its body.
            Log.i("JSONEXCEPTION", e.getMessage());
        }

        String requestbodyb = jobjb.toString();
        Log.i("JSON_REQUEST", "R:" + requestbodyb);

        blog.add(new JsonBodyRequest4(this, Request.Method.POST, "https://media-api.example/api/home-screen.ashx?channelYid=YOUR_CHANNEL_ID", new HomeVideoResponseListener3(this), new HomeVolleyErrorListener(this),
                requestbodyb));

        // The listeners are attached after all four requests are queued. Only the recent and
        // most-popular lists get scroll listeners; the category and blog lists react to touches
        // only.
        recentlyPlayedList.addOnItemTouchListener(new HomeItemTouchListener(this));
        recentlyPlayedList.addOnScrollListener(new HomeScrollListener(this));

        mostPopularList.addOnItemTouchListener(new RecyclerTouchListener2(this));
        mostPopularList.addOnScrollListener(new HomeScrollListener2(this));

        categoryList.addOnItemTouchListener(new HomeTouchListener(this));

        blogList.addOnItemTouchListener(new RecyclerTouchListener(RegularHome.this));
    }

    /**
     * Requests the next page of the recently played listing.
     */
    public static void loadNextRecentPage(RegularHome home) {
        // The counter is incremented first, so the URL names the page after the last one loaded.
        // For example, recentPageNumber 1 becomes 2, which gives pageno=2&productid=1.
        home.recentPageNumber++;
        String url = "https://media-api.example/api/home-screen-listing.ashx?channelYid=YOUR_CHANNEL_ID&pageno="
                + home.recentPageNumber + "&productid=" + home.productId;
        RequestQueue queue = RequestQueueProvider.getRequestQueue(home);
        JSONObject jobj = null;
        try {
            jobj = new JSONObject();
        } catch (Exception e) {
        }
        String requestbody = jobj.toString();
        // Rows for the next page arrive through HomeVideoResponseListener2, and failures go to
        // HomeErrorListener2.
        queue.add(new JsonBodyRequest2(home, Request.Method.POST, url, new HomeVideoResponseListener2(home), new HomeErrorListener2(home), requestbody));
    }

    /**
     * Requests the next page of the continue listing.
     */
    public static void loadNextContinuePage(RegularHome home) {
        // Same pattern as loadNextRecentPage, but with its own counter and continueProductId. The
        // first call gives pageno=2&productid=2, and the URL is logged before the request is
        // queued.
        home.continuePageNumber++;
        String url = "https://media-api.example/api/home-screen-listing.ashx?channelYid=YOUR_CHANNEL_ID&pageno="
                + home.continuePageNumber + "&productid=" + home.continueProductId;
        Log.i("ContinueNEXTURL", url);
        RequestQueue queue = RequestQueueProvider.getRequestQueue(home);
        JSONObject jobj = null;
        try {
            jobj = new JSONObject();
        } catch (Exception e) {
        }
        String requestbody = jobj.toString();
        queue.add(new JsonPostRequest2(home, Request.Method.POST, url, new HomeResponseListener(home), new HomeErrorListener3(home), requestbody));
    }

    /**
     * These static accessors let code that holds only the activity reference read and set its
     * fields.
     */
    public static boolean isInterstitialShown(RegularHome home) {
        return home.interstitialShown;
    }

    /**
     * Returns the value it just stored, so a caller can set the flag and test it in one
     * expression.
     */
    public static boolean setInterstitialShown(RegularHome home, boolean shown) {
        home.interstitialShown = shown;
        return shown;
    }

    public static FirebaseAnalytics getAnalytics(RegularHome home) {
        return home.mAnalytics;
    }

    public static boolean setAutoLoadEnabled(RegularHome home, boolean enabled) {
        home.autoLoadEnabled = enabled;
        return enabled;
    }

    public static LinearLayoutManager getRecentLayoutManager(RegularHome home) {
        return home.recentLayoutManager;
    }

    public static boolean isAutoLoadEnabled(RegularHome home) {
        return home.autoLoadEnabled;
    }

    public static LinearLayoutManager getMostPopularLayoutManager(RegularHome home) {
        return home.mostPopularLayoutManager;
    }

    public static Marker getMainAdapter(RegularHome home) {
        return home.mainAdapter;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.activity_main_drawer, menu);
        // The home entry is hidden because this screen already is home.
        menu.findItem(R.id.home).setVisible(false);

        return true;

    }

    /**
     * Each menu id starts its screen with a new Intent, and unmatched ids fall through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            case R.id.home:
                Intent home = new Intent(getApplicationContext(), RegularHome.class);
                startActivity(home);
                return true;

            case R.id.category:
                Intent Category = new Intent(getApplicationContext(), RegularCategory.class);
                startActivity(Category);
                return true;

            case R.id.allvideo:
                Intent allVideo = new Intent(getApplicationContext(), RegularAllVideo.class);
                startActivity(allVideo);
                return true;


            case R.id.memes:
                Intent memes = new Intent(getApplicationContext(), PagerActivity.class);
                startActivity(memes);
                return true;

            case R.id.blog:
                Intent blog = new Intent(getApplicationContext(), RegularBlog.class);
                // Tells the blog screen which screen it was opened from.
                blog.putExtra("back_intent", "Home");
                startActivity(blog);
                return true;

            case R.id.settings:
                Intent more = new Intent(getApplicationContext(), RegularMore.class);
                startActivity(more);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true if Wi-Fi or mobile data is connected or connecting. If neither is, but either
     * network reports DISCONNECTED, it opens RegularNetworkError with CLEAR_TOP and returns false.
     * When both network infos are null or in any other state, it returns false without
     * redirecting.
     */
    public final boolean checkNetworkConnection() {

        ConnectivityManager connManager;
        getBaseContext();
        connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mData = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Devices without a Wi-Fi or mobile radio report no info for that network type
        NetworkInfo.State wifiState = mWifi != null ? mWifi.getState() : null;
        NetworkInfo.State dataState = mData != null ? mData.getState() : null;

        if ((wifiState == NetworkInfo.State.CONNECTED) || (wifiState == NetworkInfo.State.CONNECTING) || (dataState == NetworkInfo.State.CONNECTING) || (dataState == NetworkInfo.State.CONNECTED)) {
            return true;

        } else if ((wifiState == NetworkInfo.State.DISCONNECTED) || (dataState == NetworkInfo.State.DISCONNECTED)) {

            Intent networkErrorIntent = new Intent(RegularHome.this, RegularNetworkError.class);
            networkErrorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(networkErrorIntent);
            return false;
        }

        return false;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the given context may not be an activity.
     */
    public static void openDeveloperPage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio&hl=en_IN"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openAppPage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elreto.premium_white"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the superclass teardown so the ad view's resources are
        // released while the activity still exists.
        bannerAd.destroy();
        super.onDestroy();
    }
}
