/*
 * Full-screen filter screen with a language spinner and a category spinner, both filled from the
 * same listing endpoint and differing only in the paneltype parameter. Each list starts with a
 * placeholder entry, "Language" or "Category", paired with id "0" before its first page is
 * requested. loadLanguages and loadCategories each increment their own page counter and post an
 * empty JSON body, and their response and error listeners are handed this activity. The save
 * button's FilterClickListener and both spinner listeners also receive the activity, sharing its
 * public fields. onCreate checks connectivity first and may open RegularNetworkError, but builds
 * the screen either way.
 */
package com.elreto.premium_white;

import app.util.AppUtils;
import app.net.RequestQueueProvider;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.ui.FilterClickListener;
import app.ui.FilterItemSelectedListener;
import app.ui.FilterSpinnerListener;
import app.ui.FilterResponseListener;
import app.ui.FilterErrorListener;
import app.ui.JsonBodyRequest8;
import app.ui.FilterResponseListener2;
import app.ui.FilterErrorListener2;
import app.ui.FilterJsonRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class FilterActivity extends AppCompatActivity {

    /**
     * Parallel lists: the name at index i in categories has its id at index i in categoryIds, and
     * likewise for languages and languageIds. onCreate seeds index 0 of each with a placeholder
     * and "0".
     */
    public ArrayList<String> categories = new ArrayList();
    public ArrayList<String> categoryIds = new ArrayList();
    public ArrayList<String> languages = new ArrayList();
    public ArrayList<String> languageIds = new ArrayList();

    public Spinner languageSpinner, categorySpinner;
    public Button saveButton;
    public ArrayAdapter<String> languageAdapter, categoryAdapter;

    /**
     * Pages requested so far for each list. Each load method increments its counter before
     * building the URL, so the first request asks for page 1.
     */
    public int categoryPage = 0, languagePage = 0;

    public String selectedLanguage;
    public String languageId;
    public String selectedCategory;
    public String workflowId;
    public String languageName;
    public String languageMasterId;
    public String categoryName;
    public String categoryMasterId;
    public String filterType;
    public String filterUrlOne, filterUrlTwo;


    /**
     * Created along with the activity and attached to the spinners in onCreate.
     */
    public AdapterView.OnItemSelectedListener languageSelectedListener = new FilterItemSelectedListener(this);
    public AdapterView.OnItemSelectedListener categorySelectedListener = new FilterSpinnerListener(this);

    @Override
    public void onBackPressed() {
        // The default back handling also finishes the activity, so it closes either way.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_filter);

        // The boolean result is not used here. The call matters because it can open
        // RegularNetworkError when offline.
        isNetworkAvailable();

        TextView textView = new TextView(getApplicationContext());
        LinearLayout.LayoutParams title_para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(title_para);

        Typeface font = Typeface.createFromAsset(getAssets(), "WorkSans-Bold.ttf");

        textView.setTypeface(font);
        textView.setText("Filter");
        textView.setTextSize(20);
        textView.setTextColor(Color.parseColor("#FF0099CC"));

        // Show the custom title view in the action bar
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textView);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        languageSpinner = (Spinner) findViewById(R.id.spinner);
        saveButton = (Button) findViewById(R.id.save);

        // ArrayAdapter wraps the languages list itself, so entries added to that list show through
        // the adapter once it is notified.
        languageAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, this.languages);
        // The placeholder takes index 0 before any language page is requested, keeping names and
        // ids aligned from the start.
        languages.add("Language");
        languageIds.add("0");

        loadLanguages();
        languageSpinner.setOnItemSelectedListener(this.languageSelectedListener);

        categorySpinner = (Spinner) findViewById(R.id.spinner_cat);

        // Also wraps its list directly, so the "Category" placeholder added next becomes entry 0.
        categoryAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, this.categories);
        categories.add("Category");
        categoryIds.add("0");

        loadCategories();

        categorySpinner.setOnItemSelectedListener(this.categorySelectedListener);

        saveButton.setOnClickListener(new FilterClickListener(this));

    }

    /**
     * Returns true if network type 0 or network type 1, as reported by AppUtils.networkState, is
     * CONNECTED or CONNECTING. For example, type 0 DISCONNECTED with type 1 CONNECTED still
     * returns true without opening anything. Otherwise, if either reports DISCONNECTED, it starts
     * RegularNetworkError with FLAG_ACTIVITY_CLEAR_TOP before returning false. If neither state
     * matches, it returns false and shows nothing.
     */
    public final boolean isNetworkAvailable() {

        getBaseContext();
        // "connectivity" is the name of the system connectivity service.
        ConnectivityManager cm = (ConnectivityManager) getSystemService("connectivity");
        if ((AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTED) || (AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTING) || (AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTING) || (AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTED)) {
            return true;
        }
        if ((AppUtils.networkState(cm, 0) == NetworkInfo.State.DISCONNECTED) || (AppUtils.networkState(cm, 1) == NetworkInfo.State.DISCONNECTED)) {
            Intent errorIntent = new Intent(this, RegularNetworkError.class);
            errorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(errorIntent);
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        getMenuInflater().inflate(R.menu.blank_menu, paramMenu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        paramMenuItem.getItemId();
        // Any menu item, including the close icon set as the up indicator, ends the activity.
        onBackPressed();
        return super.onOptionsItemSelected(paramMenuItem);
    }

    public final void loadCategories() {

        this.categoryPage += 1;

        // Same endpoint as loadLanguages. Only paneltype differs, 1 here and 3 there.
        String urlC = "https://api.example/api/home-screen-listingv1.ashx?channelYid=YOUR_CHANNEL_ID&productid=3&pageno=" + this.categoryPage + "&paneltype=" + "1";
        Log.i("MY_URL", urlC);
        RequestQueue queue = RequestQueueProvider.getRequestQueue(this);

        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject();

        } catch (Exception e) {

        }
        // Always "{}", since the JSONObject stays empty.
        final String requestBody = jsonBody.toString();

        // Category replies go to FilterResponseListener and failures to FilterErrorListener.
        JsonBodyRequest8 jsonRequest = new JsonBodyRequest8(this, Request.Method.POST, urlC, new FilterResponseListener(this), new FilterErrorListener(this), requestBody);
        queue.add(jsonRequest);
    }

    public final void loadLanguages() {

        // Counts independently of categoryPage, so loading more languages does not move the
        // category paging.
        this.languagePage += 1;

        String urlC = "https://api.example/api/home-screen-listingv1.ashx?channelYid=YOUR_CHANNEL_ID&productid=3&pageno=" + this.languagePage + "&paneltype=" + "3";
        Log.i("URL_LANGUAGE", urlC);
        RequestQueue queue = RequestQueueProvider.getRequestQueue(this);

        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject();

        } catch (Exception e) {

        }
        final String requestBody = jsonBody.toString();

        // Language replies go to FilterResponseListener2 and failures to FilterErrorListener2.
        FilterJsonRequest jsonRequest = new FilterJsonRequest(this, Request.Method.POST, urlC, new FilterResponseListener2(this), new FilterErrorListener2(this), requestBody);
        queue.add(jsonRequest);
    }
}
