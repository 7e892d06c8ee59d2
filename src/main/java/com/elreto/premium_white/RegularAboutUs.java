/*
 * Shows an about-us page in a full-screen activity. onCreate checks connectivity and opens the
 * network error screen when disconnected. It then puts a custom bold title and a back arrow in the
 * action bar, shows a non-cancelable loading dialog, and loads the page into a WebView whose
 * AboutUsWebViewClient is bound to this activity. Any menu item or back press finishes the
 * activity, and onDestroy dismisses the dialog.
 */
package com.elreto.premium_white;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.net.RequestQueueProvider;
import app.ui.AboutUsWebViewClient;

import app.util.AppUtils;

public class RegularAboutUs extends AppCompatActivity {

    /**
     * The dialog is created in onCreate and dismissed in onDestroy; the static getter below
     * exposes it to code that only holds this activity.
     */
    public ProgressDialog progressDialog;
    public String backIntent;
    public WebView webView;

    public static ProgressDialog getProgressDialog(RegularAboutUs act) {
        return act.progressDialog;
    }

    /**
     * This closes the screen directly with finish, and onOptionsItemSelected routes every item
     * here.
     */
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.regular_about_us);

        // The result is not used: with no connection the call opens the error screen, and onCreate
        // still goes on to build this one.
        isNetworkAvailable();

        SharedPreferences pref =
                getSharedPreferences("version", MODE_PRIVATE);
        String moreApps = pref.getString("version", "");


        // When the extra is absent, backIntent falls back to "string", so it is never null after
        // this point.
        this.backIntent = getIntent().getStringExtra("back_intent");
        if (this.backIntent == null) {
            this.backIntent = "string";
        }


        TextView textView = new TextView(getApplicationContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Typeface customFont = Typeface.createFromAsset(getAssets(), "WorkSans-Bold.ttf");
        textView.setTypeface(customFont);
        textView.setText("About Us");
        textView.setTextSize(20.0f);
        // The color string is in ARGB form, and the leading FF gives full opacity.
        textView.setTextColor(Color.parseColor("#FF0099CC"));
        // The text view below replaces the default title.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textView);

        // This shows the back arrow; selecting it goes through onOptionsItemSelected, which
        // finishes the activity.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_blue);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The dialog is indeterminate (true) and not cancelable, so the user cannot dismiss it; it
        // stays up until code dismisses it, at the latest in onDestroy.
        progressDialog = ProgressDialog.show(RegularAboutUs.this, "Loading",
                "Please wait...", true);
        progressDialog.setCancelable(false);


        webView = (WebView)findViewById(R.id.text_content);
        // A wide viewport with overview mode lays the page out at its viewport width and zooms out
        // to fit the screen; JavaScript is enabled for the loaded page.
        webView.getSettings().setDefaultFontSize(30);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new AboutUsWebViewClient(this));
        // The fixed URL passes through RequestQueueProvider.rewriteUrl before loading, and
        // AboutUsWebViewClient receives the page events.
        webView.loadUrl(RequestQueueProvider.rewriteUrl("https://service.example/api/aboutus.html"));
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // blank_menu is inflated, and returning true shows the menu.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including the home arrow, leads to finish; super still runs for its default
        // result.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns true when network type 0 or type 1 reports CONNECTED or CONNECTING. Otherwise it
     * opens RegularNetworkError with FLAG_ACTIVITY_CLEAR_TOP, but only if one of them is
     * DISCONNECTED; other states return false with no screen change.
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
    public void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
