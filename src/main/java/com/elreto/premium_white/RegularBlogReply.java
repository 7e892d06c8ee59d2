/*
 * Shows the replies to one blog comment in a single-column list. onCreate reads the post id,
 * comment id and comment text from the launching intent, posts the two ids as a JSON body to
 * repliesUrl through the shared request queue, and hands the reply to ReplyResponseListener or to
 * ReplyErrorListener, each given this activity so it can read and write its public fields. The
 * replies list is created before the request is queued, and the empty view, list and touch
 * listener are set up later in the same onCreate call. A banner ad is loaded into the layout's
 * banner container and released in onDestroy.
 */
package com.elreto.premium_white;

import app.net.RequestQueueProvider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.ui.AdEventListener;
import app.ui.BlogRequest;
import app.ui.CommentAdapter3;
import app.ui.CommentItem2;
import app.ui.ReplyErrorListener;
import app.ui.ReplyResponseListener;
import app.ui.ReplyTouchListener;
import app.ui.ScrollToTopClickListener2;
import app.util.AppUtils;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views All Replies to one comment. Each row shows the reply together with the comment it
 * answers (the "comment" extra).
 */

public class RegularBlogReply extends AppCompatActivity {

    /**
     * Created in onCreate and destroyed in onDestroy; it is null until onCreate has run.
     */
    public AdView adView;
    /**
     * Built when the field is initialised, so it already exists when onCreate passes it to the ad
     * load config.
     */
    public AdListener adListener = new AdEventListener(this);

    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public FloatingActionButton fab;
    /**
     * The row under the last touch, set by ReplyTouchListener.
     */
    public View touchedRow;

    /**
     * Read from the launching intent's extras. postId and responseId form the request body, and
     * backIntent falls back to "string" when its extra is absent.
     */
    public String backIntent, postId, responseId, comment;

    /**
     * Values of the last reply row read by ReplyResponseListener.
     */
    public String displayName, replyMessage, profileUrl;
    public String repliesUrl = "https://blog-api.example/api/GetRepliesDetail.ashx";
    /**
     * Created in onCreate before the request is queued, so the response listener always finds a
     * list to fill.
     */
    public ArrayList<CommentItem2> replies;
    public CommentAdapter3 replyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android rejects the feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.regular_blog_reply);
        isNetworkAvailable();

        // A 90-high banner, added to banner_container below, reporting to adListener.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);

        // Find the Ad Container
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Add device ID for testing
        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        // Load an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

        TextView textView = new TextView(getApplicationContext());
        textView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        textView.setText("Replies");
        textView.setTextSize(20);
        //Font
        Typeface typeface = Typeface.createFromAsset(getAssets(), "WorkSans-Bold.ttf");
        textView.setTypeface(typeface);
        //Color
        textView.setTextColor(Color.parseColor("#FF0099CC"));
        // show the custom title view in the action bar
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textView);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_blue);
        getSupportActionBar().setIcon(R.drawable.ic_launcher_background);
        // setDisplayOptions above replaces every display flag with DISPLAY_SHOW_CUSTOM alone. The
        // home-as-up and show-home flags therefore have to be set after it, because calling it
        // later would clear them and hide the back arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        fab = findViewById(R.id.fab);

        fab.setOnClickListener(new ScrollToTopClickListener2(this));

        // The extras set by BlogReplyClickListener: the post, the comment's text and its id.
        Intent intent = getIntent();
        postId = intent.getStringExtra("postid");
        comment = intent.getStringExtra("comment");
        responseId = intent.getStringExtra("responseid");
        backIntent = intent.getStringExtra("back_intent");

        // A missing extra becomes the literal "string", so the log line and later reads never see
        // null.
        if (backIntent == null) {
            backIntent = "string";
        }

        Log.i("back_intent_rep", "V="+backIntent);

        replies = new ArrayList<>();

        /* prepare the Request */
        RequestQueue queue = RequestQueueProvider.getRequestQueue(this);
        JSONObject obj = null;

        try {
            obj = new JSONObject();
            // Android's JSONObject.put removes the key when the value is null, so a missing postid
            // or responseid extra produces a body without that field.
            obj.put("PostId", postId);
            obj.put("RespId", responseId);
        } catch (JSONException e) {
            Log.i("JSONEXCEPTION", e.getMessage());
        }
        // For postid "12" and responseid "34" the body is {"PostId":"12","RespId":"34"}. Both
        // values are strings because the extras are read as strings.
        String jsonBody = obj.toString();
        Log.i("JSON_REPLY", jsonBody);

        // Success goes to ReplyResponseListener and failure to ReplyErrorListener, and both are
        // handed this activity.
        BlogRequest stringRequest = new BlogRequest(this, Request.Method.POST,
                repliesUrl,
                new ReplyResponseListener(this),
                new ReplyErrorListener(this), jsonBody);
        /* add it to the RequestQueue */
        queue.add(stringRequest);

        emptyView = findViewById(R.id.empty_view);

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // Fixed size tells RecyclerView that changes to the adapter's content do not change the
        // view's own bounds, so it can skip a full relayout on updates.
        recyclerView.setHasFixedSize(true);
        // One span in a vertical GridLayoutManager lays the rows out as a plain vertical list.
        layoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(new ReplyTouchListener(this));
    }

    /**
     * Static accessor for listener classes that hold only the activity instance.
     */
    public static RecyclerView getRecyclerView(RegularBlogReply reply) {
        return reply.recyclerView;
    }

    /**
     * Same rules as in RegularBlogComment. Mobile (0) or wifi (1) connected or connecting returns
     * true. The error screen opens only when one reports DISCONNECTED and neither is up.
     */
    public final boolean isNetworkAvailable() {
        getBaseContext();
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // networkState is queried again for every comparison. Example: mobile DISCONNECTED with
        // wifi CONNECTED returns true at the first test. Both DISCONNECTED opens
        // RegularNetworkError with CLEAR_TOP and returns false. Other states on both, such as
        // SUSPENDED or UNKNOWN, return false without opening anything.
        if (AppUtils.networkState(conMgr, 0) == NetworkInfo.State.CONNECTED
                || AppUtils.networkState(conMgr, 0) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(conMgr, 1) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(conMgr, 1) == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (AppUtils.networkState(conMgr, 0) == NetworkInfo.State.DISCONNECTED
                || AppUtils.networkState(conMgr, 1) == NetworkInfo.State.DISCONNECTED) {
            AppUtils.startActivityWithFlags(this, RegularNetworkError.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Returns to the comments screen that opened this one.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the action bar home button, acts as back.
        onBackPressed();
        // onBackPressed has already called finish; the superclass result is passed back unchanged.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Releases the banner created in onCreate, before the superclass teardown runs.
        adView.destroy();
        super.onDestroy();
    }
}
