/*
 * Shows the YouTube replies to one comment in a one-column list. onCreate sets up the ad banner,
 * the "Replies" title, the list and the YouTube client from RegularPlayVideo.buildYouTube, then
 * starts LoadRepliesTask. That task queries replies by parent id on a worker thread. On the main
 * thread it refills the replies list the adapter was built with and switches between the list and
 * the empty view. The extras read in onCreate must be in place before the task runs, because it
 * reads parentId and commentText.
 */
package com.elreto.premium_white;


import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.EmptyAdListener2;
import app.ui.ReplyAdapter;
import app.ui.ReplyItem;
import app.ui.ScrollToTopListener2;
import app.util.AppUtils;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Comment;
import com.google.api.services.youtube.model.CommentListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Views the YouTube replies to one video comment (extras "parentid" = the comment id, "comment" =
 * its text, shown on each reply row).
 */

public class RegularVideoReply extends AppCompatActivity {

    /**
     * Created in onCreate and released in onDestroy, so onDestroy relies on onCreate having got
     * past its creation.
     */
    public AdView adView;
    /**
     * Attached to the second loadAd call through the load config.
     */
    public AdListener adListener = new EmptyAdListener2(this);

    public ProgressBar progressView;
    public TextView emptyView;
    public FloatingActionButton fab;
    public GridLayoutManager layoutManager;
    public RecyclerView replyRecyclerView;

    /**
     * parentId selects the replies; commentText is copied into every row that LoadRepliesTask
     * builds.
     */
    public String parentId, commentText;
    /**
     * Refilled in place by LoadRepliesTask's result step, then the adapter is notified.
     */
    public ArrayList<ReplyItem> replies;
    public ReplyAdapter adapter;
    public YouTube youTube;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, which is why it and the
        // fullscreen flag come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.regular_video_reply);
        // Only the side effect counts here: with no network up it may open RegularNetworkError,
        // and the rest of onCreate still runs.
        isNetworkAvailable();

        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);

        // Find the Ad Container
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Add device ID for testing
        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        // Request an ad
        adView.loadAd();

        // Load an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

        // A TextView becomes the action bar's custom view, so the bar shows "Replies" in the
        // bundled bold font.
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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // Keys set by RegularVideoComment.loadReplies; a missing "parentid" leaves parentId null
        // for the query.
        parentId = intent.getStringExtra("parentid");
        commentText = intent.getStringExtra("comment");

        fab = findViewById(R.id.fab);
        // Scrolls the list back to the top; LoadRepliesTask hides the button when no reply comes
        // back.
        fab.setOnClickListener(new ScrollToTopListener2(this));

        emptyView = findViewById(R.id.empty_view);
        progressView = (ProgressBar) findViewById(R.id.progressBar);

        replies = new ArrayList<>();
        adapter = new ReplyAdapter(this, replies);

        replyRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // One span, vertical, not reversed: a plain one-column list.
        layoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        replyRecyclerView.setLayoutManager(layoutManager);
        replyRecyclerView.setAdapter(adapter);

        youTube = RegularPlayVideo.buildYouTube(this);

        // Started last because the task reads youTube, parentId and commentText and writes the
        // views and adapter, all of which are set above.
        new LoadRepliesTask().execute();
    }

    /**
     * Mobile (0) or wifi (1) connected or connecting returns true. The error screen opens only
     * when one reports DISCONNECTED and neither is up.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (AppUtils.networkState(conMgr, 0) == NetworkInfo.State.CONNECTED
                || AppUtils.networkState(conMgr, 0) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(conMgr, 1) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(conMgr, 1) == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (AppUtils.networkState(conMgr, 0) == NetworkInfo.State.DISCONNECTED
                || AppUtils.networkState(conMgr, 1) == NetworkInfo.State.DISCONNECTED) {
            // Example: mobile DISCONNECTED with wifi CONNECTED returns true at the first test,
            // while both DISCONNECTED opens this screen and returns false.
            AppUtils.startActivityWithFlags(this, RegularNetworkError.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return false;
    }

    /**
     * Reads the replies of the comment off the main thread and shows them; no reply shows the
     * empty view.
     */
    public class LoadRepliesTask extends AsyncTask<Void, Void, ArrayList<ReplyItem>> {
        @Override
        public ArrayList<ReplyItem> doInBackground(Void... voids) {
            // Starts empty and is returned as it is when the request fails, so any failure shows
            // the empty view.
            ArrayList<ReplyItem> rows = new ArrayList<>();
            try {
                // Lists the comments whose parent is parentId, snippet part only. No page token is
                // set, so only the first page is read.
                CommentListResponse response = youTube.comments()
                        .list(Collections.singletonList("snippet"))
                        .setParentId(parentId)
                        .execute();
                if (response.getItems() != null) {
                    for (Comment reply : response.getItems()) {
                        // Constructor order: display text, author, avatar URL, the resource's
                        // kind, and the parent comment's text, which is the same for every row.
                        rows.add(new ReplyItem(reply.getSnippet().getTextDisplay(), reply.getSnippet().getAuthorDisplayName(),
                                reply.getSnippet().getAuthorProfileImageUrl(), reply.getKind(), commentText));
                    }
                }
            } catch (IOException e) {
                // API error replies arrive as GoogleJsonResponseException, an IOException, so they
                // end here too with an empty list.
                Log.e("COMMENT_REPLIES", String.valueOf(e));
            }
            return rows;
        }

        @Override
        public void onPostExecute(ArrayList<ReplyItem> rows) {
            // Runs on the main thread; the spinner is hidden whether or not anything loaded.
            progressView.setVisibility(View.GONE);
            replies.clear();
            replies.addAll(rows);
            adapter.notifyDataSetChanged();
            // An empty result shows the empty view and hides the scroll-to-top button; otherwise
            // it is the reverse.
            if (replies.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                fab.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                fab.setVisibility(View.VISIBLE);
            }
        }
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
        // Any menu selection (only the back arrow is shown) closes the screen, the same as Back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the activity itself is torn down.
        adView.destroy();
        super.onDestroy();
    }
}
