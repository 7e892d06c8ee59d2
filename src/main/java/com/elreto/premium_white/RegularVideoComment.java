/*
 * Shows the YouTube comment threads of one video in a one-column list and lets the user reply to a
 * touched thread. onCreate sets up the ad banner, the custom title, the list and the YouTube
 * client, then starts LoadCommentsTask. That task fetches threads on a worker thread and refills
 * the comments list on the main thread. CommentTouchListener2 fills the touched-row fields, which
 * postReply and loadReplies read. postReply sends the reply through PostReplyTask, or sends the
 * user to RegularSignIn when no credential is held, and loadReplies opens RegularVideoReply for
 * that comment. A successful reply raises the matching row's count in place and refreshes the
 * adapter.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CommentAdapter2;
import app.ui.CommentTouchListener2;
import app.ui.NoOpAdListener;
import app.ui.ScrollToTopListener;
import app.ui.VideoItemInfo;
import app.util.AppUtils;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Comment;
import com.google.api.services.youtube.model.CommentSnippet;
import com.google.api.services.youtube.model.CommentThread;
import com.google.api.services.youtube.model.CommentThreadListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Views the YouTube comment threads of one video (extras "Video" = YouTube video id, "Title") and
 * posts replies to them, through the YouTube Data API client with RegularSignIn's credential.
 */

public class RegularVideoComment extends AppCompatActivity {

    /**
     * Created in onCreate and released in onDestroy, so onDestroy relies on onCreate having got
     * past its creation.
     */
    public AdView adView;
    /**
     * Attached to the second loadAd call through the load config.
     */
    public AdListener adListener = new NoOpAdListener(this);

    /**
     * Set by CommentTouchListener2 from the touched row: its views, its reply box and send icon,
     * and its comment id and text.
     */
    public View touchedRow;
    public TextView commentIdView, viewRepliesView, replyButtonView, commentTextView;
    public EditText replyInput;
    public ImageView sendIcon;
    /**
     * parentCommentId is the id that PostReplyTask replies to and that loadReplies passes on as
     * "parentid"; commentText travels as "comment".
     */
    public String parentCommentId, commentText;

    public ProgressBar progressView;
    public TextView emptyView;
    public FloatingActionButton fab;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;

    public String videoId, videoTitle;
    /**
     * The rows of the list. LoadCommentsTask clears and refills this same list and PostReplyTask
     * edits rows in it; each then calls notifyDataSetChanged on the adapter built from it.
     */
    public List<VideoItemInfo> comments;
    public CommentAdapter2 adapter;
    /**
     * Built once in onCreate and used from the worker threads of both tasks, so it must exist
     * before LoadCommentsTask starts.
     */
    public YouTube youTube;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, which is why it and the
        // fullscreen flag come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.regular_video_comment);
        // Only the side effect counts here: with no network up it may open RegularNetworkError,
        // and the rest of onCreate still runs.
        isNetworkAvailable();

        // The banner goes into banner_container and is loaded with adListener attached.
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

        // A TextView becomes the action bar's custom view, so the bar shows "Comments" in the
        // bundled bold font instead of a default title.
        TextView textView = new TextView(getApplicationContext());
        textView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        textView.setText("Comments");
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
        // The video id drives the thread query, and requireSignIn hands both extras back to
        // RegularSignIn.
        videoId = intent.getStringExtra("Video");
        videoTitle = intent.getStringExtra("Title");

        fab = findViewById(R.id.fab);
        // Scrolls the list back to the top; LoadCommentsTask hides the button when no thread comes
        // back.
        fab.setOnClickListener(new ScrollToTopListener(this));

        emptyView = findViewById(R.id.empty_view);
        progressView = (ProgressBar) findViewById(R.id.progressBar);

        comments = new ArrayList<>();
        adapter = new CommentAdapter2(this, comments);

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // One span, vertical, not reversed: a plain one-column list.
        layoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Row touches go to CommentTouchListener2, which sets the touched-row fields that
        // postReply and loadReplies use.
        recyclerView.addOnItemTouchListener(new CommentTouchListener2(this));

        youTube = RegularPlayVideo.buildYouTube(this);

        // Started last because the background step reads youTube and videoId, and the result step
        // writes comments, adapter, progressView, emptyView and fab, all of which are set above.
        new LoadCommentsTask().execute();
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
            // while both DISCONNECTED opens this screen and returns false. When neither state
            // matches, such as both UNKNOWN, false is returned and nothing opens.
            AppUtils.startActivityWithFlags(this, RegularNetworkError.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return false;
    }

    /**
     * Returns the given screen's list view, which stays null until that screen's onCreate has run.
     */
    public static RecyclerView getRecyclerView(RegularVideoComment comment) {
        return comment.recyclerView;
    }

    /**
     * Static route into postReply on the given screen; the touched-row fields must already be set.
     */
    public static void triggerPostReply(RegularVideoComment comment) {
        comment.postReply();
    }

    /**
     * Posts the text of the touched row's reply box as a reply to that row's comment.
     */
    public void postReply() {
        // The keyboard is hidden before the text is checked. replyInput must already be set by a
        // row touch, because its window token is read here.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(replyInput.getWindowToken(), 0);

        // Whitespace-only text counts as empty and shows an error instead of sending.
        if (replyInput.getText().toString().trim().isEmpty()) {
            // For input such as "   " the error is set, focus returns to the box and the keyboard
            // is asked for again; nothing is sent.
            replyInput.setError("Add Reply to Comment");
            replyInput.requestFocus();
            imm.showSoftInput(replyInput, InputMethodManager.SHOW_IMPLICIT);
        } else if (RegularSignIn.credential == null) {
            // With no stored credential nothing is sent, and the typed text stays in the box while
            // sign-in opens.
            requireSignIn();
        } else {
            // The untrimmed text is copied into the task before the box is cleared, so clearing
            // does not change what is sent. The box and send icon are hidden at once, not on
            // success.
            new PostReplyTask(parentCommentId, replyInput.getText().toString()).execute();
            replyInput.setText("");
            replyInput.setVisibility(View.GONE);
            sendIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the replies of the touched row's comment.
     */
    public void loadReplies() {
        Intent replyIntent = new Intent(this, RegularVideoReply.class);
        // These keys must match what RegularVideoReply reads, "parentid" and "comment".
        replyIntent.putExtra("parentid", parentCommentId);
        replyIntent.putExtra("comment", commentText);
        startActivity(replyIntent);
    }

    /**
     * After sign-in RegularSignIn returns to the player of this video.
     */
    public void requireSignIn() {
        Intent goSignIn = new Intent(this, RegularSignIn.class);
        // The "Play" route makes RegularSignIn start RegularPlayVideo with the Video and Title
        // extras copied here.
        goSignIn.putExtra("string_intent", "Play");
        goSignIn.putExtra("Video", videoId);
        goSignIn.putExtra("Title", videoTitle);
        startActivity(goSignIn);
    }

    /**
     * Reads the comment threads of the video off the main thread and shows them; no thread shows
     * the empty view.
     */
    public class LoadCommentsTask extends AsyncTask<Void, Void, List<VideoItemInfo>> {
        @Override
        public List<VideoItemInfo> doInBackground(Void... voids) {
            // Starts empty and is returned as it is when the request fails, so any failure shows
            // the empty view.
            List<VideoItemInfo> rows = new ArrayList<>();
            try {
                // One request for the snippet and replies parts of the video's threads. No page
                // token is set, so only the first page of results is read.
                CommentThreadListResponse response = youTube.commentThreads()
                        .list(Arrays.asList("snippet", "replies"))
                        .setVideoId(videoId)
                        .execute();
                // A response with no items can give null here, which leaves rows empty.
                if (response.getItems() != null) {
                    for (CommentThread thread : response.getItems()) {
                        Comment top = thread.getSnippet().getTopLevelComment();
                        CommentSnippet snippet = top.getSnippet();
                        // Example: 12 likes give "12 Likes  " followed by the first ten characters
                        // of this text, the day part. A missing date turns into "null", which is
                        // shorter than ten characters and is kept whole.
                        String date = String.valueOf(snippet.getPublishedAt());
                        // The row shows likes and the day of publishing (yyyy-MM-dd) in its like view.
                        String likesAndDate = snippet.getLikeCount() + " Likes  " + (date.length() > 10 ? date.substring(0, 10) : date);
                        // Argument order: author, display text, avatar URL, likes and day, total
                        // reply count as text, and the top-level comment's id.
                        rows.add(new VideoItemInfo(snippet.getAuthorDisplayName(), snippet.getTextDisplay(),
                                snippet.getAuthorProfileImageUrl(), likesAndDate,
                                String.valueOf(thread.getSnippet().getTotalReplyCount()), top.getId()));
                    }
                }
            } catch (IOException e) {
                // GoogleJsonResponseException, thrown for API error replies, is an IOException, so
                // API errors also end here. The request throws before any row is built, so the
                // list comes back empty.
                Log.e("COMMENT_THREADS", String.valueOf(e));
            }
            return rows;
        }

        @Override
        public void onPostExecute(List<VideoItemInfo> rows) {
            // Runs on the main thread; the spinner is hidden whether or not anything loaded.
            progressView.setVisibility(View.GONE);
            // The list is cleared and refilled in place, then the adapter is notified.
            comments.clear();
            comments.addAll(rows);
            adapter.notifyDataSetChanged();
            // An empty result shows the empty view and hides the scroll-to-top button; otherwise
            // it is the reverse.
            if (comments.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                fab.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                fab.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inserts a reply to comment parentId off the main thread; on success the comment's reply
     * count goes up by one.
     */
    public class PostReplyTask extends AsyncTask<Void, Void, Comment> {
        /**
         * Captured at construction, so a later touch that changes parentCommentId does not
         * redirect a reply already in flight.
         */
        public final String parentId, text;

        public PostReplyTask(String parentId, String text) {
            this.parentId = parentId;
            this.text = text;
        }

        @Override
        public Comment doInBackground(Void... voids) {
            // Only the parent id and the original text are set, and the request sends just the
            // snippet part.
            CommentSnippet snippet = new CommentSnippet();
            snippet.setParentId(parentId);
            snippet.setTextOriginal(text);
            Comment reply = new Comment();
            reply.setSnippet(snippet);
            try {
                // Returns the created comment; an IOException is logged and turned into null for
                // onPostExecute.
                return youTube.comments().insert(Collections.singletonList("snippet"), reply).execute();
            } catch (IOException e) {
                Log.e("COMMENT_REPLY", String.valueOf(e));
                return null;
            }
        }

        @Override
        public void onPostExecute(Comment posted) {
            // A null result means the insert failed, so only a toast is shown and no row changes.
            if (posted == null) {
                Toast.makeText(RegularVideoComment.this, "Reply not posted", Toast.LENGTH_LONG).show();
                return;
            }
            // Every row whose likes field equals parentId gets its dislikes text raised by one, so
            // "4" becomes "5". Integer.parseInt throws on text that is not a whole number.
            for (VideoItemInfo row : comments) {
                if (parentId.equals(row.likes)) {
                    row.dislikes = String.valueOf(Integer.parseInt(row.dislikes) + 1);
                }
            }
            // Refreshed even when no row matched.
            adapter.notifyDataSetChanged();
            Toast.makeText(RegularVideoComment.this, "Reply Added", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen.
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
