/*
 * Main video list screen. onCreate checks connectivity, adds a banner ad, wires the bottom
 * navigation, the search view and the RecyclerView listeners, then queues a POST for page 1 of the
 * home listing. Home paging runs through loadHomeVideos and loadNextPage with pageNumber, and
 * search paging runs through searchVideos and loadMoreSearchResults with searchPage. Each of these
 * builds a listing URL with a "{}" body and hands the results to listeners constructed with this
 * activity. State sits in public fields and in static accessors that take the activity. Back
 * either ends a search and reloads home, or asks before leaving.
 */
package com.elreto.premium_white;

import app.net.RequestQueueProvider;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.util.AppUtils;
import app.view.ViewUtils;

import app.ui.VideoResponseCallback;
import app.ui.AllVideoErrorListener;
import app.ui.AllVideoJsonPostRequest;
import app.ui.BottomNavigationListener;
import app.ui.VideoExitListener;
import app.ui.AllVideoDialogListener;
import app.ui.AllVideoDialogListener2;
import app.ui.AllVideoAdListener;
import app.ui.AllVideoScrollTopListener;
import app.ui.SearchCloseClickListener;
import app.ui.SearchQueryListener;
import app.ui.VideoSearchListener;
import app.ui.AllVideoTouchListener;
import app.ui.AllVideoScrollListener;
import app.ui.AllVideoJsonListener;
import app.ui.ErrorResponseListener2;
import app.ui.VideoListAdapter;
import app.ui.AllVideoJsonRequest;
import app.ui.VideoResponseListener;
import app.ui.VideoErrorListener;
import app.ui.JsonBodyRequest9;
import app.ui.VideoListResponseListener3;
import app.ui.VideoErrorListener2;
import app.ui.VideoJsonRequest3;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RegularAllVideo extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * This URL is fixed to page 1 and product 1; loadNextPage builds the same URL from pageNumber
     * and productId for later pages.
     */
    public String firstPageUrl = "https://service.example/api/home-screen-listing.ashx?channelYid=YOUR_CHANNEL_ID&pageno=1&productid=1";

    public String rowViews, videoDescription, rowDislikes, rowDescription, rowLikes;
    public String rowVideoUrl, rowUploadDate, searchQuery;
    public String rawTitle, videoName, viewTitle;
    public TextView descriptionText, videoUrlText, likeText, dislikeText, viewsText, videoTitleText;

    public AdView adView;

    public List<Object> videoList;

    public LinearLayoutManager layoutManager;

    public RecyclerView recyclerView;
    public View touchedRow;

    public VideoListAdapter adapter;

    public TextView emptyView;

    public FloatingActionButton fab;

    public int totalItemCount;
    public int visibleItemCount;

    public ProgressBar loadingBar, pageProgressBar;

    /**
     * Starts true and is read through the static canLoadMore accessor.
     */
    public boolean canLoadMore = true;

    /**
     * pageNumber counts home pages and searchPage counts search pages; each is reset to 1 by its
     * first-page request and increased before each next-page request.
     */
    public int pageNumber = 1;
    public int searchPage = 1;
    public int firstVisibleItem;

    public String rowImageUrl;

    public SearchView searchView;

    /**
     * Used only in loadNextPage's URL; loadHomeVideos fixes product 1 and the search requests fix
     * product 4.
     */
    public int productId = 1;


    /**
     * Queues a request for the first home page. The JSON body is "{}". Responses go to
     * AllVideoJsonListener and errors to ErrorResponseListener2.
     */
    public final void loadHomeVideos() {

        // Resetting to 1 makes the next loadNextPage call ask for page 2 after a reload, for
        // example when back ends a search.
        pageNumber = 1;
        RequestQueue requestQueue = RequestQueueProvider.getRequestQueue(this);


        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();

        } catch (Exception e) {

        }

        String requestBody = jsonObject.toString();

        AllVideoJsonRequest request = new AllVideoJsonRequest(
                RegularAllVideo.this,
                Request.Method.POST,
                RegularAllVideo.this.firstPageUrl,
                new AllVideoJsonListener(RegularAllVideo.this),
                new ErrorResponseListener2(RegularAllVideo.this),
                requestBody

        );

        // The request is queued on the shared queue from RequestQueueProvider; the call returns at
        // once, and results arrive later through the listeners.
        requestQueue.add(request);
    }


    /**
     * Same check as in the about-us screen: true for CONNECTED or CONNECTING on type 0 or 1, a
     * jump to RegularNetworkError only when one of them is DISCONNECTED, otherwise false.
     */
    public final boolean isNetworkAvailable() {
        getBaseContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (AppUtils.networkState(connectivityManager, 0) == NetworkInfo.State.CONNECTED
                || AppUtils.networkState(connectivityManager, 0) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(connectivityManager, 1) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(connectivityManager, 1) == NetworkInfo.State.CONNECTED) {
            //if there is a network
            return true;
        } else {
            if (AppUtils.networkState(connectivityManager, 0) == NetworkInfo.State.DISCONNECTED
                    || AppUtils.networkState(connectivityManager, 1) == NetworkInfo.State.DISCONNECTED) {
                //if no network
                AppUtils.startActivityWithFlags(this, RegularNetworkError.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                return false;
            }
            return false;
        }
    }

    @Override
    public void onBackPressed() {

        // While a query is held, back clears the text and focus and reloads the home list instead
        // of leaving; the empty string set here stops the next back press from doing the same.
        if (searchQuery != null && searchQuery != "") {
            searchQuery = "";
            searchView.setQuery("", false);

            searchView.clearFocus();
            loadHomeVideos();
        } else {

            String backTitle = getString(R.string.back_app_title);
            String backMessage = getString(R.string.back_app_message);

            // Otherwise a three-button dialog in the RegularAlert style is shown, with each button
            // given its own listener bound to this activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RegularAlert);
            builder.setPositiveButton(getString(R.string.back_yes), new AllVideoDialogListener2(this));
            builder.setNegativeButton(getString(R.string.back_no), new AllVideoDialogListener(this));
            builder.setNeutralButton(getString(R.string.back_neutral), new VideoExitListener(this));

            builder.setMessage(backMessage);
            builder.setTitle(backTitle);
            builder.setIcon(R.drawable.comedy_icon);

            builder.create().show();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.regular_all_video);

        // The return value is ignored, so setup continues even after the error screen has been
        // started.
        this.isNetworkAvailable();

        // The banner is built in code and added to banner_container rather than declared in the
        // layout; onDestroy destroys it.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
// Find the Ad Container
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(adView);

// Request an ad
        adView.loadAd();

        // This second load attaches adListener, which was built during field initialization.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());


        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);

        ViewUtils.disableShiftMode(navigation);

        //click listener
        navigation.setOnNavigationItemSelectedListener(navigationListener);

        //set initial page
        navigation.getMenu().findItem(R.id.navigation_all).setChecked(true);


        fab = (FloatingActionButton) findViewById(R.id.fab);
        emptyView = (TextView) findViewById(R.id.empty_view);
        fab.setOnClickListener(new AllVideoScrollTopListener(this));

        loadingBar = (ProgressBar) findViewById(R.id.loading);

        searchView = (SearchView) findViewById(R.id.searchView);
        searchView.setIconifiedByDefault(false);
        // The search field stays expanded instead of collapsing to an icon, and the SearchView
        // itself is not focusable.
        searchView.setFocusable(false);

        pageProgressBar = (ProgressBar) findViewById(R.id.progressBar);

        // search_close_btn is the SearchView's own clear button, and hiding it removes that button
        // from the field.
        View v = searchView.findViewById(R.id.search_close_btn);
        ImageView iV = (ImageView) v;
        iV.setVisibility(View.GONE);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Fixed size tells RecyclerView that adapter changes do not alter its own size, so it can
        // skip a full layout for them.
        recyclerView.setHasFixedSize(true);


        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The list is created empty just before loadHomeVideos queues the first request.
        videoList = new ArrayList<Object>();


        loadHomeVideos();

        //search button on click listener
        searchView.setOnClickListener(new SearchCloseClickListener(this));

        //query text listener
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        searchView.setOnCloseListener(new VideoSearchListener(this));

        // The touch and scroll listeners receive the activity; onCreate sets no adapter on the
        // RecyclerView.
        recyclerView.addOnItemTouchListener(new AllVideoTouchListener(this));
        recyclerView.addOnScrollListener(new AllVideoScrollListener(this));
    }

    /**
     * Static accessor for the canLoadMore field, for code that holds only the activity.
     */
    public static boolean canLoadMore(RegularAllVideo regularAllVideo) {

        return regularAllVideo.canLoadMore;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, so this helper and
     * the next one work from any Context.
     */
    public static void openAppPage(Context context) {
        Intent intent = new Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id=com.elreto.premium_white"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    public static void openDeveloperPage(Context context) {
        Intent intent = new Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio&hl=en_IN"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    /**
     * Static wrapper around loadHomeVideos, which also resets pageNumber to 1.
     */
    public static void reloadHomeVideos(RegularAllVideo regularAllVideo) {
        regularAllVideo.loadHomeVideos();
    }

    /**
     * This shows pageProgressBar and increments pageNumber before the request is made, so with
     * pageNumber 2 the URL asks for pageno=3; the counter stays increased whatever the response.
     */
    public static void loadNextPage(RegularAllVideo ins) {
        ins.pageProgressBar.setVisibility(View.VISIBLE);

        ins.pageNumber++;

        String url = "https://service.example/api/home-screen-listing.ashx?channelYid=YOUR_CHANNEL_ID&pageno=" + ins.pageNumber + "&productid=" + ins.productId;

        Log.i("URL_VIDEOLIST_NEXT", "U:" + url);

        RequestQueue requestQueue = RequestQueueProvider.getRequestQueue(ins);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();

        } catch (Exception e) {

        }

        String requestBody = jsonObject.toString();

        // Page responses go to VideoResponseListener and errors to VideoErrorListener, not to the
        // listeners used for page 1.
        JsonBodyRequest9 request = new JsonBodyRequest9(
                ins,
                Request.Method.POST,
                url,
                new VideoResponseListener(ins),
                new VideoErrorListener(ins),
                requestBody

        );

        requestQueue.add(request);

    }


    //----------------------------------------------------------------------------------------------
    // Implements onQueryTextListener methods
    //----------------------------------------------------------------------------------------------

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; onCreate registers
        // SearchQueryListener as the query listener, so this method and onQueryTextChange are not
        // attached by the code here.
        return false;
    }

    /**
     * Restarts search paging: searchPage becomes 1, and the request asks for page 1 of product 4
     * with the keyword appended to the query string. VideoListResponseListener3 and
     * VideoErrorListener2 receive the outcome.
     */
    public void searchVideos(String keyword) {

        searchPage = 1;
        RequestQueue requestQueue = RequestQueueProvider.getRequestQueue(this);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();

        } catch (Exception e) {

        }

        String requestBody = jsonObject.toString();

        Log.i("URL_SEARCH", "https://service.example/api/home-screen-listing-search.ashx?channelYid=YOUR_CHANNEL_ID&pageno=1&productid=4&keyword=" + keyword);


        VideoJsonRequest3 request = new VideoJsonRequest3(
                this,
                Request.Method.POST,
                "https://service.example/api/home-screen-listing-search.ashx?channelYid=YOUR_CHANNEL_ID&pageno=1&productid=4&keyword=" + keyword,
                new VideoListResponseListener3(this),
                new VideoErrorListener2(this),
                requestBody
        );
        requestQueue.add(request);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }


    /**
     * Continues the search that searchVideos started: searchPage 1 becomes 2 before the URL is
     * built, and the keyword comes from the caller.
     */
    public void loadMoreSearchResults(String keyword) {

        pageProgressBar.setVisibility(View.VISIBLE);
        searchPage++;


        String url = "https://service.example/api/home-screen-listing-search.ashx?channelYid=YOUR_CHANNEL_ID&pageno=" + searchPage + "&productid=4&keyword=" + keyword;

        RequestQueue requestQueue = RequestQueueProvider.getRequestQueue(this);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();

        } catch (Exception e) {

        }

        String requestBody = jsonObject.toString();

        // Results go to VideoResponseCallback and errors to AllVideoErrorListener.
        AllVideoJsonPostRequest request = new AllVideoJsonPostRequest(
                this,
                Request.Method.POST,
                url,
                new VideoResponseCallback(this),
                new AllVideoErrorListener(this),
                requestBody

        );

        requestQueue.add(request);
    }

    //----------------------------------------------------------------------------------------------
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationListener(this);

    public AdListener adListener = new AllVideoAdListener(this);

    @Override
    public void onDestroy() {
        // Releases the banner before the activity goes away.
        adView.destroy();
        super.onDestroy();
    }
}
