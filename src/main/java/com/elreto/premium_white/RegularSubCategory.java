/*
 * Shows one category's videos as a paged vertical list, using the category id and title passed in
 * the launching intent's "Category" and "CategoryTitle" extras. onCreate builds the screen, loads
 * a banner ad and posts a request for page 1, whose results go to SubCategoryJsonListener.
 * loadNextPage raises the shared page counter and posts the next page, whose results go to
 * VideoListResponseHandler. The public fields and static accessors share the list state (adapter,
 * layout manager, page, canLoadMore) with outside code, so onCreate must run before any of it is
 * used.
 */
package com.elreto.premium_white;

import app.net.RequestQueueProvider;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.view.ViewUtils;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.gms.ads.MobileAds;

import app.ui.EmptyAdListener;
import app.ui.BottomNavListener;
import app.ui.ScrollToTopClickListener;
import app.ui.SubCategoryTouchListener;
import app.ui.SubCategoryScrollListener;
import app.ui.SubCategoryJsonListener;
import app.ui.SubCategoryVolleyErrorListener;
import app.ui.SubCategoryPostRequest;
import app.ui.SubCategoryJsonRequest;
import app.ui.VideoListResponseHandler;
import app.ui.VideoListAdapter;
import app.ui.VolleyErrorListener2;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RegularSubCategory extends AppCompatActivity implements SearchView.OnQueryTextListener
{
  /**
   * Static accessors that take the activity as an argument; recyclerView and layoutManager are
   * only set in onCreate, so they return null before it runs, and adapter stays null until
   * something assigns it.
   */
  public static RecyclerView getRecyclerView(RegularSubCategory category)
  {
    return category.recyclerView;
  }
  
  public static LinearLayoutManager getLayoutManager(RegularSubCategory category) {
    return category.layoutManager;
  }
  
  public static boolean getCanLoadMore(RegularSubCategory category) {
    return category.canLoadMore;
  }
  
  public static VideoListAdapter getAdapter(RegularSubCategory category) {
    return category.adapter;
  }
  
  /**
   * Returns the adapter it was given, so a caller can store and use it in one expression.
   */
  public static VideoListAdapter setAdapter(RegularSubCategory category, VideoListAdapter adapter) {
    category.adapter = adapter;
    return adapter;
  }
  
  /**
   * Page is raised before the URL is built, so the first call after onCreate asks for pageno=2,
   * since onCreate already requested page 1. The query holds the page, productId and a
   * WorkFlowMasterId suffix carrying categoryId.
   */
  public static void loadNextPage(RegularSubCategory category) {
    ++category.page;
    String suffix = AppUtils.createBuilder("&WorkFlowMasterId=").append(category.categoryId).toString();
    String url = AppUtils.appendAndBuild(AppUtils.createBuilder("https://media-api.example/api/home-screen-listing.ashx?channelYid=YOUR_CHANNEL_ID&pageno=")
        .append(category.page).append("&productid="), category.productId, suffix);
    JSONObject jsonObject = null;
    try
    {
      jsonObject = new JSONObject();
    }
    catch (Exception ex)
    {
    }
    // The body is the serialized empty object "{}"; all request parameters travel in the query
    // string.
    String requestBody = jsonObject.toString();
    RequestQueue queue = RequestQueueProvider.getRequestQueue(category);
    // Responses and errors go to different handlers than the first-page request in onCreate.
    SubCategoryJsonRequest request = new SubCategoryJsonRequest(category, Request.Method.POST, url, new VideoListResponseHandler(category), new VolleyErrorListener2(category), requestBody);
    queue.add(request);
  }
  
  public String categoryId;
  public String categoryTitle;
  /**
   * Ends with "WorkFlowMasterId=" so onCreate can append categoryId; its fixed pageno=1 and
   * productid=3 match the starting values of page and productId.
   */
  public String listingUrl = "https://media-api.example/api/home-screen-listing.ashx?channelYid=YOUR_CHANNEL_ID&pageno=1&productid=3&WorkFlowMasterId=";
  public List<Object> items;
  
  public VideoListAdapter adapter;
  public LinearLayoutManager layoutManager;
  public int firstVisibleItem;
  public int totalItemCount;
  /**
   * Starts true; outside code reads it through getCanLoadMore.
   */
  public boolean canLoadMore = true;
  /**
   * Page number of the last request; starts at 1 for the request made in onCreate.
   */
  public int page = 1;
  public int productId = 3;
  public RecyclerView recyclerView;
  public TextView videoUrlText;
  public TextView viewsText;
  public TextView descriptionText;
  public TextView dislikeText;
  public TextView likeText;
  public FloatingActionButton fab;
  public SearchView searchView;
  public TextView videoTitleText;
  public AdView bannerAd;
  public View touchedRow;
  public TextView titleView;
  public String title;
  public String subtitle;
  public String channelId;
  public String pageUrl;
  public String thumbnailUrl;
  public String description;
  public String duration;
  public String author;
  public String subscribers;
  public int visibleItemCount;
  public TextView emptyView;
  
  /**
   * Built while fields are initialized, holding this activity; it is attached to the bottom
   * navigation in onCreate.
   */
  public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavListener(this);
  
  @Override
  public boolean onQueryTextChange(String newText)
  {
    return false;
  }
  
  @Override
  public boolean onQueryTextSubmit(String query)
  {
    // Dropping focus hides the keyboard; returning false lets SearchView carry out its default
    // submit action as well.
    this.searchView.clearFocus();
    return false;
  }
  
  public AdListener adListener = new EmptyAdListener(this);
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    // Must come before setContentView, because window features cannot be requested once content is
    // set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.regular_sub_category);
    
    //If no network
    isNetworkAvailable();
    
    bannerAd = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
    RelativeLayout container = (RelativeLayout) findViewById(R.id.banner_container);
    container.addView(bannerAd);
    AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
    bannerAd.loadAd();
    bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(adListener).build());
    
    getSharedPreferences("version", MODE_PRIVATE).getString("version", "");
    
    MobileAds.initialize(this, "YOUR_ADMOB_AD_UNIT_ID");
    
    Intent intent = getIntent();
    // Both extras are null if the intent lacks them; string concatenation then puts the text
    // "null" into the first-page URL.
    categoryId = intent.getStringExtra("Category");
    categoryTitle = intent.getStringExtra("CategoryTitle");
    
    titleView = new TextView(getApplicationContext());
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    titleView.setLayoutParams(params);
    titleView.setText(categoryTitle);
    titleView.setMaxLines(1);
    titleView.setTextSize(20);
    Typeface face = Typeface.createFromAsset(getAssets(), "WorkSans-Bold.ttf");
    titleView.setTypeface(face);
    titleView.setTextColor(Color.parseColor("#FF0099CC"));
    
    // Shows only the custom view, so titleView replaces the default action bar title.
    getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    getSupportActionBar().setCustomView(titleView);
    
    
    
    BottomNavigationView navigation = findViewById(R.id.navigation);
    
    ViewUtils.disableShiftMode(navigation);
    
    navigation.setOnNavigationItemSelectedListener(navigationListener);
    // Marks the category item as the current tab and relabels it on this screen.
    navigation.getMenu().findItem(R.id.navigation_category).setChecked(true);
    navigation.getMenu().findItem(R.id.navigation_category).setTitle("PlayList");
    
    emptyView = findViewById(R.id.empty_view);
    
    recyclerView = this.findViewById(R.id.recycler_view);
    
    // Vertical and not reversed, so item 0 is at the top.
    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    
    // Starts empty.
    items = new ArrayList<>();
    
    fab = findViewById(R.id.sub_fab);
    
    fab.setOnClickListener(new ScrollToTopClickListener(this));
    
    JSONObject jsonObject = null;
    try
    {
      jsonObject = new JSONObject();
    }
    catch (Exception ex)
    {
    }
    
    String requestBody = jsonObject.toString();
    // Requests only the first page. Later pages come from loadNextPage, which rebuilds the URL
    // from page and productId.
    SubCategoryPostRequest jsonRequest = new SubCategoryPostRequest(this, Request.Method.POST, listingUrl + categoryId, new SubCategoryJsonListener(this), new SubCategoryVolleyErrorListener(this), requestBody);
    RequestQueueProvider.getRequestQueue(this).add(jsonRequest);
    
    // Both listeners receive this activity.
    recyclerView.addOnItemTouchListener(new SubCategoryTouchListener(this));
    recyclerView.addOnScrollListener(new SubCategoryScrollListener(this));
  }
  
  @Override
  public void onBackPressed() {
    // Only finishes this activity; it does not open another screen.
    RegularSubCategory.this.finish();
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inf = getMenuInflater();
    inf.inflate(R.menu.blank_menu, menu);
    
    return true;
  }
  
  @Override
  public void onPointerCaptureChanged(boolean hasCapture) { }
  
  /**
   * Every menu item, whatever its id, acts as back and closes the screen.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    RegularSubCategory.this.onBackPressed();
    return true;
  }
  
  /**
   * Reads the states at indexes 0 and 1 through AppUtils.networkState. Either one CONNECTED or
   * CONNECTING gives true. Otherwise, if either is DISCONNECTED, RegularNetworkError is opened
   * with FLAG_ACTIVITY_CLEAR_TOP and the result is false. Any other mix returns false without
   * navigating. Example: index 0 DISCONNECTED and index 1 CONNECTED returns true, because the
   * first test wins. onCreate ignores the result and carries on.
   */
  public final boolean isNetworkAvailable() {
    ConnectivityManager cm = (ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
    if (((AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTED)
        || (AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTING)
        || (AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTING)
        || (AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTED))) {
      return true;
    } else if ((AppUtils.networkState(cm, 0) == NetworkInfo.State.DISCONNECTED)
        || (AppUtils.networkState(cm, 1) == NetworkInfo.State.DISCONNECTED)) {
      AppUtils.startActivityWithFlags(this, RegularNetworkError.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
      return false;
    }
    return false;
  }

  @Override
  public void onDestroy() {
    // Released before super.onDestroy so the ad view is torn down while the activity still exists.
    bannerAd.destroy();
    super.onDestroy();
  }
}
