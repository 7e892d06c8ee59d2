/*
 * Runs the settings screen: a full-screen layout with a banner ad, a custom title, and rows that
 * each hand their clicks to an app.ui listener holding this activity. The sign-in row depends on
 * the "details" preferences: when a name is stored, the row shows that name, is disabled, and the
 * sign-out row is revealed. Helper methods build the sign-out confirmation dialog, ask for camera
 * and storage permissions, and open store and share intents. Static wrappers let listener classes
 * that hold only the activity call these helpers. Back press shows a three-choice dialog rather
 * than finishing.
 */
package com.elreto.premium_white;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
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
import androidx.core.app.ActivityCompat;

import app.ui.SignOutDialogListener;
import app.ui.MoreDialogBackListener;
import app.ui.MoreDialogListener;
import app.ui.MoreDialogAppListener;
import app.ui.MoreDialogExitListener;
import app.ui.ForAdClickListener;
import app.ui.MoreAdListener;
import app.ui.MoreClickListener;
import app.ui.MoreActionListener;
import app.ui.OpenNotificationListener;
import app.ui.OpenFavouritesClickListener;
import app.ui.SignOutClickListener;
import app.ui.OpenTermsClickListener;
import app.ui.PrivacyClickListener;
import app.ui.SignInClickListener2;
import app.ui.AppState;
import app.ui.FeedbackClickListener;
import app.ui.MoreClickListener2;
import app.ui.MoreDialogListener2;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.settings.AdInternalSettings;

public class RegularMore extends AppCompatActivity {

    /**
     * Request code that onRequestPermissionsResult checks, so only results from
     * requestStoragePermissions are handled there.
     */
    private static final int STORAGE_PERMISSION_CODE = 200;
    public TextView forAdButton, termsButton, aboutButton, privacyButton, signInButton,
            signOutButton, notificationButton, rateUsButton, shareAppButton, blogButton, contactButton;
    public SharedPreferences detailsPreferences;
    public String userName, backIntent, accountType;
    public String websiteUrl = "http://studio.example";
    public AdView bannerAd;
    /**
     * Built during field initialization so it exists when the banner config attaches it in
     * onCreate.
     */
    public AdListener adListener = new MoreAdListener(this);

    /**
     * Uses the default dialog theme. Each of the three buttons hands the click to its own listener
     * holding this activity.
     */
    @Override
    public void onBackPressed() {
        String titleOfDialog = getString(R.string.back_app_title);
        String backAppMessage = getString(R.string.back_app_message);


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(getString(R.string.back_yes), new MoreDialogListener(this));
        builder.setNegativeButton(getString(R.string.back_no), new MoreDialogAppListener(this));
        builder.setNeutralButton(getString(R.string.back_neutral), new MoreDialogExitListener(this));
        builder.setMessage(backAppMessage);
        builder.setTitle(titleOfDialog);
        builder.setIcon(R.drawable.comedy_icon);
        AlertDialog create = builder.create();
        create.show();
    }

    @Override
    public void onCreate(Bundle savedinstancestate) {

        super.onCreate(savedinstancestate);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.regular_more);

        // The result is not used. On a disconnected network the error screen is started while
        // setup continues.
        checkNetworkConnection();

        // The banner is created, added to its container, and then loaded with adListener attached
        // through the load config.
        bannerAd = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        RelativeLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Request an ad
        bannerAd.loadAd();
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(adListener).build());


        SharedPreferences pref = getSharedPreferences("version",
                Context.MODE_PRIVATE);
        String appVersion = pref.getString("version", "");


        Intent intent = getIntent();
        // A missing extra is replaced by "string", so backIntent is never null after onCreate.
        backIntent = intent.getStringExtra("back_intent");
        if (backIntent == null)
            backIntent = "string";

        Typeface typeface = Typeface.createFromAsset(getAssets(), "WorkSans-Bold.ttf");

        TextView textView = new TextView(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        // The title text is fixed here, unlike the home screen, which takes it from AppState.
        textView.setText("Settings");
        textView.setTextSize(20);
        textView.setTypeface(typeface);
        textView.setTextColor(Color.parseColor("#FF0099CC"));
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textView);

        // ColorStateList uses the first state set that matches. The unchecked set (negated
        // attribute) picks the first color and the checked set picks the second.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked}  // checked
        };

        int[] thumbColors = new int[]{
                Color.parseColor("#000000"),
                Color.parseColor("#a10049")
        };

        ColorStateList thumbStates = new ColorStateList(states, thumbColors);

        int[][] states2 = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked}  // checked
        };

        int[] trackColors = new int[]{
                Color.parseColor("#000000"),
                Color.parseColor("#a10049")
        };

        ColorStateList trackStates = new ColorStateList(states2, trackColors);


        // The stored "name" preference read a few steps below replaces this value, so only the
        // stored name decides the sign-in row.
        userName = intent.getStringExtra("username");

        detailsPreferences = getSharedPreferences("details", Context.MODE_PRIVATE);

        String mcredential = detailsPreferences.getString("mcredential", null);
        userName = detailsPreferences.getString("name", null);
        accountType = detailsPreferences.getString("Type", null);
        // A missing "Type" entry becomes "type", so accountType is never null.
        if (accountType == null)
            accountType = "type";

        blogButton = (TextView) findViewById(R.id.blog);
        forAdButton = (TextView) findViewById(R.id.forad);
        shareAppButton = (TextView) findViewById(R.id.shareapp);
        forAdButton.setOnClickListener(new ForAdClickListener(RegularMore.this));

        shareAppButton.setOnClickListener(new MoreClickListener(this));
        termsButton = (TextView) findViewById(R.id.term);
        privacyButton = (TextView) findViewById(R.id.privacy);
        signInButton = (TextView) findViewById(R.id.sign_in);
        signOutButton = (TextView) findViewById(R.id.sign_out);
        contactButton = (TextView) findViewById(R.id.contact);
        aboutButton = (TextView) findViewById(R.id.about);
        rateUsButton = (TextView) findViewById(R.id.rateus);
        notificationButton = (TextView) findViewById(R.id.notification);

        // With a stored name, the sign-in row becomes a "Signed in As" label: it is disabled and
        // made non-clickable, and the sign-out row is made visible.
        if (userName != null) {
            signInButton.setText("Signed in As " + userName);
            signOutButton.setVisibility(View.VISIBLE);
            signInButton.setOnClickListener(null);
            signInButton.setEnabled(false);
            signInButton.setClickable(false);
        }

        rateUsButton.setOnClickListener(new MoreActionListener(this));
        notificationButton.setOnClickListener(new OpenNotificationListener(this));
        blogButton.setOnClickListener(new OpenFavouritesClickListener(this));
        signOutButton.setOnClickListener(new SignOutClickListener(this));
        termsButton.setOnClickListener(new OpenTermsClickListener(this));
        privacyButton.setOnClickListener(new PrivacyClickListener(this));

        // This listener is assigned in both the signed-in and signed-out cases.
        signInButton.setOnClickListener(new SignInClickListener2(this));
        contactButton.setOnClickListener(new FeedbackClickListener(this));
        aboutButton.setOnClickListener(new MoreClickListener2(this));


    }

    /**
     * Builds but does not show the dialog; the caller decides when to show it. YES goes to
     * SignOutDialogListener and NO goes to MoreDialogListener2.
     */
    public final AlertDialog createConfirmDialog(String dialogTitle, String dialogBody) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setPositiveButton("YES", new SignOutDialogListener(this));

        builder.setNegativeButton("NO", new MoreDialogListener2(this));

        builder.setMessage(dialogBody);
        builder.setTitle(dialogTitle);
        return builder.create();
    }

    public static AlertDialog buildConfirmDialog(RegularMore more, String dialogTitle, String dialogBody) {
        return more.createConfirmDialog(dialogTitle, dialogBody);
    }

    /**
     * Asks for camera, write-storage and read-storage in a single prompt. The answers come back to
     * onRequestPermissionsResult under STORAGE_PERMISSION_CODE.
     */
    public final void requestStoragePermissions(){
        ActivityCompat.requestPermissions(RegularMore.this, new String[] {Manifest.permission.CAMERA ,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    public static void askStoragePermissions(RegularMore more) {
        more.requestStoragePermissions();
    }

    /**
     * grantResults follows the order of the requested array: index 0 is camera, 1 is write and 2
     * is read. If any one is missing or denied, a single dialog with an OK button is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if(requestCode == STORAGE_PERMISSION_CODE){

            // An interrupted request delivers empty results, which count as denied
            boolean cameraPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writePermission = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean readPermission = grantResults.length > 2 && grantResults[2] == PackageManager.PERMISSION_GRANTED;

            if(!cameraPermission || !writePermission || !readPermission){
                MoreDialogBackListener blogListener = new MoreDialogBackListener(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("You need to allow access to both the permissions");
                builder.setTitle("Blog Permission");
                builder.setPositiveButton("OK", blogListener);
                builder.create().show();

            }


        }
    }

    /**
     * Same rule as the home screen: connected or connecting on either network returns true. A
     * DISCONNECTED state opens RegularNetworkError with CLEAR_TOP and returns false. Anything else
     * returns false without redirecting.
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

            Intent networkErrorIntent = new Intent(RegularMore.this, RegularNetworkError.class);
            networkErrorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(networkErrorIntent);
            return false;
        }

        return false;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.activity_main_drawer, menu);
        // The settings entry is hidden because this screen already is settings.
        menu.findItem(R.id.settings).setVisible(false);

        return true;

    }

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
                // Tells the blog screen that it was opened from this screen.
                blog.putExtra("back_intent", "More");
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
     * openStoreListing and openAppPage open the same store page. NEW_TASK lets a non-activity
     * context start it.
     */
    public static void openStoreListing(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elreto.premium_white"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openAppPage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elreto.premium_white"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openDeveloperPage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio&hl=en_IN"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shares a plain-text message holding the app title and its store link. Wrapping the intent in
     * a chooser shows the app picker on every share instead of reusing a default app.
     */
    public void shareApp(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppState.defaultTitle);
        String mShareBody = "\nLet me recommend you "+AppState.defaultTitle+" app\n\n"+"https://play.google.com/store/apps/details?id=com.elreto.premium_white"+"\n";
        sendIntent.putExtra(Intent.EXTRA_TEXT, mShareBody);
        startActivity(Intent.createChooser(sendIntent, "choose one"));

    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the superclass teardown runs.
        bannerAd.destroy();
        super.onDestroy();
    }
}
