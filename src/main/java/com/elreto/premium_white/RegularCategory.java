/*
 * Lists video categories in a two-column grid that grows page by page. onCreate requests page 1
 * with an empty JSON body and CategoryResponseListener. loadNextPage is static and takes the
 * activity, so other classes can call it: it advances pageNumber and sends the next page to
 * CategoryResponseListener2. The activity also holds a banner ad, the bottom tab bar, a confirm
 * dialog on Back, and a rate prompt driven by a visit count stored through AppPrefs. Static
 * helpers open the store page, the developer listing and the feedback screen from any context.
 */
package com.elreto.premium_white;

import app.net.RequestQueueProvider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.util.AppUtils;
import app.view.ViewUtils;

import app.ui.AppPrefs;
import app.ui.CategoryActionDialogListener;
import app.ui.CategoryAdapter;
import app.ui.CategoryAltActionDialogListener;
import app.ui.CategoryBackDialogListener;
import app.ui.CategoryErrorListener;
import app.ui.CategoryItem;
import app.ui.CategoryItemTouchListener;
import app.ui.CategoryJsonRequest;
import app.ui.CategoryResponseListener;
import app.ui.CategoryResponseListener2;
import app.ui.CategoryScrollListener;
import app.ui.ClearCategoryClickListener;
import app.ui.ClearLaunchCountListener;
import app.ui.DeleteCategoryClickListener;
import app.ui.EmptyAdListener3;
import app.ui.RegularCategoryJsonRequest;
import app.ui.VolleyErrorListener5;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Grid of all categories (playlists), loaded page by page. A tapped category opens
 * RegularSubCategory. The screen shows a banner ad and the bottom tab bar, asks before leaving on
 * Back, and after a number of visits offers the rate-the-app prompt.
 */
public class RegularCategory extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Visits of this screen (and of the player, which adds to the same count) after which the
     * rate-the-app prompt is shown.
     */
    public static final int LAUNCHES_UNTIL_PROMPT = 5;

    /**
     * Category list URL up to the page number; loadNextPage appends the page and the panel type.
     */
    public String categoryUrl = "https://api.example/api/home-screen-listingv1.ashx?channelYid=YOUR_CHANNEL_ID&productid=3&pageno=";

    /**
     * The last page requested. onCreate asks for page 1, so the first loadNextPage asks for page 2.
     */
    public int pageNumber = 1;
    public boolean hasMorePages = true;
    public int firstVisibleItem, visibleItemCount, totalItemCount;
    public int touchedPosition;

    public String categoryName, categoryMasterId;
    public List<CategoryItem> categoryItems;
    public CategoryAdapter categoryAdapter;

    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public TextView emptyView;
    public View touchedRow;
    public TextView categoryIdView, categoryNameView;

    public AdView bannerAd;
    /**
     * Built when the field is initialised, before onCreate passes it into the banner's load
     * config.
     */
    public AdListener adListener = new EmptyAdListener3(this);

    /**
     * Static accessor for listener classes that hold only the activity.
     */
    public static RecyclerView getRecyclerView(RegularCategory category) {
        return category.recyclerView;
    }

    /**
     * Advances pageNumber, then requests that page; the reply is appended by
     * CategoryResponseListener2.
     */
    public static void loadNextPage(RegularCategory category) {
        // pageNumber advances before the request is sent, so it counts pages asked for, not pages
        // received. With pageNumber 1 this call builds categoryUrl + "2&paneltype=1".
        category.pageNumber++;
        String url = category.categoryUrl + category.pageNumber + "&paneltype=1";

        JSONObject jsonObject = null;
        try {
            // The body is always the empty object "{}"; the page number travels in the query
            // string.
            jsonObject = new JSONObject();
        } catch (Exception e) {
        }
        String requestBody = jsonObject.toString();

        RequestQueue queue = RequestQueueProvider.getRequestQueue(category);
        // Later pages use CategoryJsonRequest and CategoryResponseListener2, unlike the first page
        // in onCreate, and their errors go to VolleyErrorListener5.
        queue.add(new CategoryJsonRequest(category, Request.Method.POST, url, new CategoryResponseListener2(category), new VolleyErrorListener5(category), requestBody));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.regular_category);

        // The result is ignored. With no network the error screen is opened and setup continues.
        isNetworkAvailable();

        // A 50-high banner placed in banner_container and destroyed in onDestroy.
        bannerAd = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(adListener).build());

        TextView titleView = new TextView(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(params);
        titleView.setText(getString(R.string.category_title));
        titleView.setTextSize(20);
        Typeface face = Typeface.createFromAsset(getAssets(), "WorkSans-Bold.ttf");
        titleView.setTypeface(face);
        titleView.setTextColor(Color.parseColor("#FF0099CC"));
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(titleView);

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        ViewUtils.disableShiftMode(navigation);
        navigation.setOnNavigationItemSelectedListener(this);
        // The category tab is checked because this screen is that tab.
        navigation.getMenu().findItem(R.id.navigation_category).setChecked(true);

        emptyView = (TextView) findViewById(R.id.empty_view);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Two columns, one category per cell.
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Created before the first request is queued; the listeners append to it.
        categoryItems = new ArrayList<>();

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
        } catch (Exception e) {
        }
        String requestBody = jsonObject.toString();

        RequestQueue queue = RequestQueueProvider.getRequestQueue(this);
        // pageNumber is still 1 here, so the URL ends in "1&paneltype=1" and the reply goes to
        // CategoryResponseListener.
        queue.add(new RegularCategoryJsonRequest(this, Request.Method.POST, categoryUrl + pageNumber + "&paneltype=1", new CategoryResponseListener(this), new CategoryErrorListener(this), requestBody));

        recyclerView.addOnItemTouchListener(new CategoryItemTouchListener(this));
        recyclerView.addOnScrollListener(new CategoryScrollListener(this));

        // Runs on every onCreate, so each creation of this screen counts as a visit, including
        // re-creation after a configuration change.
        showRatePrompt();
    }

    /**
     * Counts this visit. Once the count reaches LAUNCHES_UNTIL_PROMPT, and the prompt has not been
     * answered with Rate Now or Feedback, it asks the user to rate the app. Later removes the count,
     * so the prompt comes back after as many visits again.
     */
    public final void showRatePrompt() {
        AppPrefs appPrefs = AppPrefs.getInstance(getApplicationContext());
        // When getAppRate is false, both the counting and the prompt stop.
        if (appPrefs.getAppRate()) {
            // Example: a stored count of 4 becomes 5, which meets LAUNCHES_UNTIL_PROMPT and shows
            // the dialog. A stored 3 becomes 4 and shows nothing.
            int launchCount = appPrefs.getLaunchCount() + 1;
            appPrefs.setLaunchCount(launchCount);

            if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
                // Cancelling the dialog with Back or an outside touch runs none of the three
                // button listeners. The count then stays at or above the limit, and the prompt
                // appears again on the next visit.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RegularAlert);
                builder.setPositiveButton(getString(R.string.rate_app_now), new ClearCategoryClickListener(this));
                builder.setNeutralButton(getString(R.string.rate_app_feedback), new DeleteCategoryClickListener(this));
                builder.setNegativeButton(getString(R.string.rate_app_later), new ClearLaunchCountListener(this));
                builder.setMessage(getString(R.string.rate_app_message));
                builder.setTitle(getString(R.string.rate_app_title));
                builder.setIcon(R.drawable.comedy_icon);
                builder.create().show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        String backTitle = getString(R.string.back_app_title);
        String backMessage = getString(R.string.back_app_message);

        // super.onBackPressed is never called, so Back alone never closes this screen; what
        // happens next depends on the three dialog listeners.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RegularAlert);
        builder.setPositiveButton(getString(R.string.back_yes), new CategoryActionDialogListener(this));
        builder.setNegativeButton(getString(R.string.back_no), new CategoryAltActionDialogListener(this));
        builder.setNeutralButton(getString(R.string.back_neutral), new CategoryBackDialogListener(this));
        builder.setMessage(backMessage);
        builder.setTitle(backTitle);
        builder.setIcon(R.drawable.comedy_icon);
        builder.create().show();
    }

    /**
     * Bottom tab bar. The category tab is this screen; the others open their screen without
     * finishing this one.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // intent stays null only on the paths that return before startActivity.
        Intent intent = null;
        switch (item.getItemId()) {
            case R.id.navigation_category:
                // Returning true keeps the current tab selected without starting anything.
                return true;
            case R.id.navigation_home:
                intent = new Intent(getApplicationContext(), RegularHome.class);
                break;
            case R.id.navigation_all:
                intent = new Intent(getApplicationContext(), RegularAllVideo.class);
                break;
            case R.id.navigation_memes:
                intent = new Intent(getApplicationContext(), PagerActivity.class);
                break;
            case R.id.navigation_blog:
                intent = new Intent(getApplicationContext(), RegularMore.class);
                break;
            default:
                // Returning false tells the bar not to select an unknown item.
                return false;
        }
        startActivity(intent);
        // Zero enter and exit animations make the tab switch look instant.
        overridePendingTransition(0, 0);
        return true;
    }

    /**
     * Returns true when mobile or wifi is connected or connecting. Otherwise, if either one
     * reports DISCONNECTED, it opens RegularNetworkError with CLEAR_TOP and returns false. Any
     * other pair of states, such as both UNKNOWN, returns false without opening a screen.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (AppUtils.networkState(connectivityManager, 0) == NetworkInfo.State.CONNECTED
                || AppUtils.networkState(connectivityManager, 0) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(connectivityManager, 1) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(connectivityManager, 1) == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (AppUtils.networkState(connectivityManager, 0) == NetworkInfo.State.DISCONNECTED
                || AppUtils.networkState(connectivityManager, 1) == NetworkInfo.State.DISCONNECTED) {
            AppUtils.startActivityWithFlags(this, RegularNetworkError.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return false;
        }
        return false;
    }

    /**
     * This app's store page (Rate Us / Rate Now). NEW_TASK lets the application context start it.
     */
    public static void openAppPage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elreto.premium_white"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Nothing here checks for a handler. If no installed app can view the link, startActivity
        // throws ActivityNotFoundException.
        context.startActivity(intent);
    }

    /**
     * The developer's store listing with the other apps (More Apps).
     */
    public static void openAppStoreListing(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio&hl=en_IN"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * An explicit intent to RegularFeedback. NEW_TASK lets a non-activity context, such as the
     * application context, start it.
     */
    public static void openFeedback(Context context) {
        Intent intent = new Intent(context, RegularFeedback.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Releases the banner created in onCreate, before the superclass teardown runs.
        bannerAd.destroy();
        super.onDestroy();
    }
}
