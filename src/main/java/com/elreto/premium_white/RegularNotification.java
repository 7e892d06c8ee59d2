/*
 * Shows a full-screen settings screen with one switch for push notifications. onCreate styles the
 * action bar with a custom title view, sets the switch from the stored "push" preference, and only
 * then attaches NotificationToggleListener, so the restored state is not treated as a user toggle.
 * showConfirmDialog is a static entry point that takes the activity and offers yes and no buttons
 * wired to UncheckNotificationListener and CheckNotificationListener. Back, and every menu item
 * including the up arrow, just finish the activity.
 */
package com.elreto.premium_white;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import app.ui.CheckNotificationListener;
import app.ui.NotificationToggleListener;
import app.ui.UncheckNotificationListener;

public class RegularNotification extends AppCompatActivity {

    public CompoundButton.OnCheckedChangeListener listener;
    public SwitchCompat notificationSwitch;
    public TextView notificationText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.regular_notification);

        notificationSwitch = (SwitchCompat) findViewById(R.id.myswitch);

        notificationText = (TextView) findViewById(R.id.text);
        notificationText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.notifications_blue, 0, 0, 0);
        notificationText.setCompoundDrawablePadding(20);

        // The title is a plain TextView built in code with a bundled font asset. setTextSize(20)
        // is in scaled pixels, and the colour string is opaque ARGB.
        TextView textView = new TextView(getApplicationContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Bold.ttf"));
        textView.setText("Notifications");
        textView.setTextSize(20);
        textView.setTextColor(Color.parseColor("#FF0099CC"));

        // Setting DISPLAY_SHOW_CUSTOM on its own clears the other display bits, so the custom view
        // replaces the default title. The up arrow is turned back on two lines later with the
        // back_blue drawable.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textView);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_blue);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The value is stored as text. "true" checks the switch and "false" unchecks it. Anything
        // else, including the empty default when the key was never written, leaves the switch as
        // the layout declares it.
        SharedPreferences pushPreferences = getSharedPreferences("PREFS_NAME", MODE_PRIVATE);
        String checkPush = pushPreferences.getString("push", "");
        Log.i("PUSH_VALUE", checkPush);
        if (checkPush.equals("true")) {
            notificationSwitch.setChecked(true);
        } else if (checkPush.equals("false")) {
            notificationSwitch.setChecked(false);
        }
        // The listener is attached after setChecked because it also fires on changes made in code.
        // If it were attached earlier, the toggle handler would run for the stored state every
        // time the screen opens.
        listener = new NotificationToggleListener(this);
        notificationSwitch.setOnCheckedChangeListener(listener);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * This is static and takes the activity so that code outside the class can open the
     * confirmation. The dialog uses the RegularAlert theme, and all its text comes from string
     * resources.
     */
    public static void showConfirmDialog(final RegularNotification context) {
        String title = context.getString(R.string.note_app_title);
        String message = context.getString(R.string.note_app_message);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.RegularAlert);
        builder.setPositiveButton(context.getString(R.string.dialog_yes), new UncheckNotificationListener(context));
        builder.setNegativeButton(context.getString(R.string.dialog_no), new CheckNotificationListener(context));
        builder.setMessage(message);
        builder.setTitle(title);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selected item is not inspected, so the home arrow and any other item both close the
        // screen before the superclass sees the event.
        onBackPressed();

        return super.onOptionsItemSelected(item);
    }
}
