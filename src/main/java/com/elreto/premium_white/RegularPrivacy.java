/*
 * Shows the privacy policy layout full screen, under an action bar whose title is a custom styled
 * TextView. onCreate runs the network check, reads a "version" preference, and records the
 * "back_intent" extra in backIntent. Back and every menu item finish the activity.
 * checkNetworkConnection sends the user to RegularNetworkError when it finds no live network.
 */
package com.elreto.premium_white;

import app.util.AppUtils;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class RegularPrivacy extends AppCompatActivity {

    public String backIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature requests are accepted only before the layout is set, so this order cannot be
        // swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.regular_privacy);

        // The result is ignored, so when the error screen opens, this activity still completes its
        // own setup beneath it.
        checkNetworkConnection();

        SharedPreferences sharedPreferences = getSharedPreferences("version", MODE_PRIVATE);
        String whichVersion = sharedPreferences.getString("version", "");

        Intent intent = getIntent();
        backIntent = intent.getStringExtra("back_intent");

        // "string" stands in for an absent extra, so backIntent is never null after onCreate.
        if (backIntent == null) {
            backIntent = "string";
        }

        TextView textView = new TextView(getApplicationContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Bold.ttf"));
        textView.setText("Privacy Policy");
        textView.setTextSize(20);
        textView.setTextColor(Color.parseColor("#FF0099CC"));

        // DISPLAY_SHOW_CUSTOM as the only option hides the default title in favour of the view
        // built above. The up arrow is re-enabled right after with the back_blue drawable.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textView);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_blue);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
        // Every item, the up arrow included, routes to onBackPressed and closes the screen.
        onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    public final boolean checkNetworkConnection() {

        ConnectivityManager cm = (ConnectivityManager) getBaseContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Example: index 0 DISCONNECTED with index 1 CONNECTING returns true at this first test,
        // because a connected or connecting network wins before the disconnected branch is
        // reached. Both DISCONNECTED opens RegularNetworkError.
        if (AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTED
                || AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTED) {
            return true;

        } else if (AppUtils.networkState(cm, 0) == NetworkInfo.State.DISCONNECTED
                || AppUtils.networkState(cm, 1) == NetworkInfo.State.DISCONNECTED) {

            Intent errorIntent = new Intent(RegularPrivacy.this, RegularNetworkError.class);
            errorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(errorIntent);
            return false;
        }
        return false;
    }
}
