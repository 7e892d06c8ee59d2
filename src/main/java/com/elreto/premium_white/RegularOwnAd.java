/*
 * Shows a web page from the "targeturl" extra in a full-screen WebView behind a blocking progress
 * dialog. onCreate first runs the network check, then shows the dialog and configures the WebView.
 * It loads the page only when the extra is an http or https URL, and otherwise closes at once.
 * AdWebViewClient receives the activity, and getProgressDialog exposes the dialog to code that
 * holds only the activity. onDestroy dismisses the dialog so its window does not outlive the
 * activity.
 */
package com.elreto.premium_white;

import app.util.AppUtils;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AdWebViewClient;

public class RegularOwnAd extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public WebView view;

    public static ProgressDialog getProgressDialog(RegularOwnAd ad) {
        return ad.progressDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.regular_own_ad);

        // The returned boolean is not used. With no network the error screen opens on top, while
        // the setup below still runs.
        checkNetworkConnection();

        // The dialog is created before the early return further down, so onDestroy finds a
        // non-null dialog to dismiss. setCancelable(false) keeps back presses and outside taps
        // from closing it.
        progressDialog = ProgressDialog.show(RegularOwnAd.this, "Loading", "Please wait...", true);

        progressDialog.setCancelable(false);

        view = (WebView) findViewById(R.id.text_content);

        view.getSettings().setDefaultFontSize(30);
        view.getSettings().setJavaScriptEnabled(true);
        // Together these two settings lay the page out at its own viewport width and then zoom out
        // to fit the screen.
        view.getSettings().setLoadWithOverviewMode(true);
        view.getSettings().setUseWideViewPort(true);

        String strAdUrl = getIntent().getStringExtra("targeturl");
        // Only http and https pass. A missing extra, a file or javascript URL, or a string with no
        // scheme dismisses the dialog and closes the screen before anything loads.
        if (!isWebUrl(strAdUrl)) {
            progressDialog.dismiss();
            finish();
            return;
        }
        view.getSettings().setAllowFileAccess(false);
        AdWebViewClient webViewClient = new AdWebViewClient(this);
        view.setWebViewClient(webViewClient);
        view.loadUrl(strAdUrl);
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    public final boolean checkNetworkConnection() {

        ConnectivityManager cm = (ConnectivityManager) getBaseContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Index 0 or 1 being CONNECTED or CONNECTING counts as online. The error screen opens only
        // when neither is, and at least one reports DISCONNECTED. Any other mix, such as both
        // SUSPENDED, returns false with no screen shown.
        if (AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTED
                || AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTED) {
            return true;

        } else if (AppUtils.networkState(cm, 0) == NetworkInfo.State.DISCONNECTED
                || AppUtils.networkState(cm, 1) == NetworkInfo.State.DISCONNECTED) {

            Intent errorIntent = new Intent(RegularOwnAd.this, RegularNetworkError.class);
            // CLEAR_TOP reuses an error screen already in the task and drops the activities above
            // it, instead of stacking a second one.
            errorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(errorIntent);
            return false;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }
}
