/*
 * Shows the terms page in a WebView under a progress dialog that the user cannot cancel.
 * TermsWebViewClient receives this activity, and getProgressDialog gives outside code access to
 * the dialog; onDestroy dismisses it. The back key and every menu item close the screen.
 */
package com.elreto.premium_white;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.net.RequestQueueProvider;
import app.util.AppUtils;

import app.ui.TermsWebViewClient;

public class RegularTermsAndCondition extends AppCompatActivity {
  public ProgressDialog progressDialog;
  
  /**
   * Returns null until onCreate has shown the dialog.
   */
  public static ProgressDialog getProgressDialog(RegularTermsAndCondition condition)
  {
    return condition.progressDialog;
  }
  
  /**
   * Value of the "back_intent" extra, or "string" when the extra is absent.
   */
  public String backIntent;
  
  @Override
  public void onBackPressed() {
    RegularTermsAndCondition.this.finish();
  }
  
  public WebView webView;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must precede setContentView, as window features cannot be requested after content is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.regular_terms_and_condition);
    
    //If no network
    isNetworkAvailable();
    
    getSharedPreferences("version", MODE_PRIVATE).getString("version", "");
    
    backIntent = getIntent().getStringExtra("back_intent");
    
    if (backIntent == null) {
      backIntent = "string";
    }
    
    TextView titleView = new TextView(getApplicationContext());
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    titleView.setLayoutParams(params);
    Typeface face = Typeface.createFromAsset(getAssets(), "WorkSans-Bold.ttf");
    titleView.setTypeface(face);
    titleView.setText("Terms and Conditions");
    titleView.setTextSize(20);
    titleView.setTextColor(Color.parseColor("#FF0099CC"));
    
    getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    getSupportActionBar().setCustomView(titleView);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_blue);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    
    // Indeterminate and not cancelable, so back presses and outside touches do not close it; it
    // stays until other code or onDestroy dismisses it.
    progressDialog = ProgressDialog.show(this, "Loading", "Please wait...", true);
    progressDialog.setCancelable(false);
    
    webView = findViewById(R.id.text_content);
    
    // Wide viewport with overview mode shows the page zoomed out to its full width; JavaScript is
    // on for the loaded page.
    webView.getSettings().setDefaultFontSize(30);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setUseWideViewPort(true);
    webView.setWebViewClient(new TermsWebViewClient(this));
    // The address is passed through RequestQueueProvider.rewriteUrl before loading.
    webView.loadUrl(RequestQueueProvider.rewriteUrl("https://media-api.example/api/terms.html"));
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inf = getMenuInflater();
    inf.inflate(R.menu.blank_menu, menu);
    return true;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home and every other item both call onBackPressed, which finishes the activity; the default
    // branch also returns the superclass result.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
  }
  
  /**
   * Same rule as the list screen: CONNECTED or CONNECTING at index 0 or 1 gives true; otherwise a
   * DISCONNECTED state opens RegularNetworkError.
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
    // Dismissed before super.onDestroy so the dialog window does not outlive the activity that
    // owns it.
    progressDialog.dismiss();
    super.onDestroy();
  }
}
