/*
 * Shows the comments of one post, whose id comes from the clicked_id extra, and lets the user add
 * a comment, like a comment and reply to one. onCreate sets up the window, the banner ad, the
 * saved user details, the action bar and the scroll-to-top button, then queues a request for the
 * post's comments and wires up the comment box, the send button and the list. Each action builds a
 * JSON body from public fields and queues a Volley request whose listener classes receive this
 * activity. Because of this, fields such as replyId and replyInput must be set before
 * sendCommentLike or sendReply runs. The static trigger helpers let those classes start the
 * actions, and the comment menu item checks sign-in and then toggles the input row.
 */
package com.elreto.premium_white;

import app.util.AppUtils;
import app.net.RequestQueueProvider;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.ui.BlogCommentResponseListener;
import app.ui.BlogCommentErrorListener;
import app.ui.BlogCommentJsonPostRequest;
import app.ui.BlogCommentResponseListener2;
import app.ui.BlogCommentErrorListener2;
import app.ui.BlogCommentJsonRequest;
import app.ui.BlogCommentAdListener;
import app.ui.BlogCommentScrollTopListener;
import app.ui.CommentFieldToggleListener;
import app.ui.CommentPostClickListener;
import app.ui.CommentTouchListener;
import app.ui.BlogCommentResponseListener3;
import app.ui.BlogCommentVolleyErrorListener;
import app.ui.BlogCommentPostRequest;
import app.ui.LikesResponseHandler;
import app.ui.RegularBlogCommentErrorListener;
import app.ui.CommentAdapter;
import app.ui.CommentItem;
import app.ui.EmptyMessageAdapter;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.apache.commons.lang3.StringEscapeUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views All Comments and Replies for a post
 */

public class RegularBlogComment extends AppCompatActivity {

    public AdView adView;
    /**
     * Built while fields are initialised, with this activity passed in, and attached to the second
     * ad load through the load config.
     */
    public AdListener adListener = new BlogCommentAdListener(this);

    public TextView titleView, dateView, authorView, contentView, countView;
    /**
     * commentInput is found in onCreate. replyInput is not, and it must be assigned before
     * sendReply reads it.
     */
    public EditText commentInput, replyInput;

    public ImageView likeButton, shareButton, sendButton;
    public View itemView;
    public TextView replyButton, residText, viewReplies, commentText, likeCountText;
    public String commentValue, displayName, likeCount, replyCount, respId;
    public LinearLayout commentLayout;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;

    /**
     * postId comes from the clicked_id extra and is sent in every request. A null credential sends
     * requireSignIn to the sign-in screen.
     */
    public String backIntent, credential, userName, userEmail, userProfileUrl, userId, title, description, imageUrl, postId;
    public SharedPreferences prefs;
    public TextView emptyView;
    public EmptyMessageAdapter emptyMessageAdapter;

    /**
     * commentPosition holds the incoming Position extra, while position is what requireSignIn
     * forwards as Position and stays 0 unless set.
     */
    public int position, commentPosition;

    /**
     * commentsUrl lists comments, responseUrl takes both new comments and comment likes, and
     * replyUrl takes replies. replyId is sent as RespId by the like and reply requests.
     */
    public String shareUrl, pageTitle, likeUrl, commentsUrl = "https://blog-api.example/api/GetCommentsDetail.ashx", responseUrl = "https://blog-api.example/api/Responseinformation.ashx", replyUrl = "https://blog-api.example/api/ReplyInformation.ashx", postIdCopy, replyId, replyText;
    /**
     * Starts empty in onCreate; the adapter and listener classes work on this shared list.
     */
    public ArrayList<CommentItem> comments;
    public CommentAdapter adapter;
    public View headerView;

    public FloatingActionButton fab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.regular_blog_comment);
        // The result is ignored: when offline, the error screen opens but the comment request
        // below is still queued.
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

        SharedPreferences version = getSharedPreferences("version", MODE_PRIVATE);
        String app_version = version.getString("version", "");
        // Missing keys read as null, and put then leaves them out of the request bodies.
        prefs = getSharedPreferences("details", MODE_PRIVATE);
        userId = prefs.getString("Userid", null);
        credential = prefs.getString("mcredential", null);
        userName = prefs.getString("name", null);
        userEmail = prefs.getString("email", null);
        userProfileUrl = prefs.getString("profileurl", null);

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

        fab = findViewById(R.id.fab);

        fab.setOnClickListener(new BlogCommentScrollTopListener(this));

        Intent intent = getIntent();
        // A missing extra leaves postId null, and put then leaves PostId out of every body.
        postId = intent.getStringExtra("clicked_id");
        commentPosition = intent.getIntExtra("Position", 0);
        backIntent = intent.getStringExtra("back_intent");

        // Default value; onBackPressed here just finishes, so the value only travels on to
        // sign-in.
        if (backIntent == null) {
            backIntent = "string";
        }

        Log.i("back_intent_com", "V="+backIntent);

        // These are found before the click listeners are attached, because those listeners receive
        // this activity and use these fields.
        commentInput = (EditText) findViewById(R.id.addcmt);
        commentLayout = (LinearLayout) findViewById(R.id.linearcmt);
        sendButton = (ImageView) findViewById(R.id.cmtsend);

        comments = new ArrayList<>();

        postIdCopy = postId;

        /* prepare the Request */
        RequestQueue queue = RequestQueueProvider.getRequestQueue(this);
        // JSONObject.put only throws for a null name or a non-finite number, so with these keys
        // the catch is not reached and obj is non-null.
        JSONObject obj = null;

        try {
            obj = new JSONObject();
            obj.put("postid", postId);
            obj.put("strmode",  "1");
        } catch (JSONException e) {
            Log.i("JSONEXCEPTION", e.getMessage());
        }
        String jsonBody = obj.toString();
        Log.i("JSON_COMMENT", jsonBody);

        // Queued before recyclerView and emptyView are assigned. Volley posts responses to the
        // main thread, so BlogCommentResponseListener3 runs only after onCreate has finished
        // setting them.
        BlogCommentPostRequest stringRequest = new BlogCommentPostRequest(this, Request.Method.POST,
                commentsUrl,
                new BlogCommentResponseListener3(this),
                new BlogCommentVolleyErrorListener(this), jsonBody);
        /* add it to the RequestQueue */
        queue.add(stringRequest);

        commentInput.setOnClickListener(new CommentFieldToggleListener(this));

        sendButton.setOnClickListener(new CommentPostClickListener(this));

        emptyView = findViewById(R.id.empty_view);
        // Created here so the listener classes have an adapter ready to show when the comment list
        // is empty.
        emptyMessageAdapter = new EmptyMessageAdapter(this);

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        // A grid with a span count of 1 lays the comments out as a single vertical list.
        layoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(new CommentTouchListener(this));
    }

    public static RecyclerView getRecyclerView(RegularBlogComment comment) {
        return comment.recyclerView;
    }

    public final boolean isNetworkAvailable() {
        getBaseContext();
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is the same check as the listing screen. It returns true if either index is
        // CONNECTED or CONNECTING, and it opens the error screen only when neither is and at least
        // one is DISCONNECTED.
        if (AppUtils.networkState(conMgr, 0) == NetworkInfo.State.CONNECTED
                || AppUtils.networkState(conMgr, 0) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(conMgr, 1) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(conMgr, 1) == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (AppUtils.networkState(conMgr, 0) == NetworkInfo.State.DISCONNECTED
                || AppUtils.networkState(conMgr, 1) == NetworkInfo.State.DISCONNECTED) {
            Intent errorIntent = new Intent(this, RegularNetworkError.class);
            // If RegularNetworkError is already in the task, the activities above it are finished
            // instead of a second copy being stacked.
            errorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(errorIntent);
        }
        return false;
    }

    /**
     * Sends the same body as RegularBlog.sendComment to responseUrl, but through
     * BlogCommentJsonRequest with BlogCommentResponseListener2 and BlogCommentErrorListener2. For
     * example, a line break in the input is sent as backslash-n after escapeJava.
     */
    public final void sendComment() {
        RequestQueue queue = RequestQueueProvider.getRequestQueue(this);

        JSONObject obj = null;

        String cmt = String.valueOf(commentInput.getText());
        String changeString= StringEscapeUtils.escapeJava(cmt);
        try {
            obj = new JSONObject();
            // A null postId, userId, name, email or profile URL removes that key from the body
            // instead of sending null.
            obj.put("PostId", postId);
            obj.put("userId", userId);
            obj.put("CommentsDescription", changeString);
            obj.put("strmode", "1");
            obj.put("DisplayName", userName);
            obj.put("EmailId", userEmail);
            obj.put("imageUrl", userProfileUrl);
        } catch (JSONException e) {
            Log.i("JSONEXCEPTION", e.getMessage());
        }
        String jsonBody = obj.toString();
        // prepare the Request
        BlogCommentJsonRequest stringRequest = new BlogCommentJsonRequest(this, Request.Method.POST, responseUrl,
                new BlogCommentResponseListener2(this),
                new BlogCommentErrorListener2(this), jsonBody);

        // add it to the RequestQueue
        queue.add(stringRequest);
    }

    public static void triggerSendComment(RegularBlogComment comment) {
        comment.sendComment();
    }

    /**
     * replyId is sent as RespId and picks which comment the like applies to, so it must be set
     * before calling. A user who has not signed in likes as user 1.
     */
    public final void sendCommentLike() {
        // strmode "2" on the same responseUrl is what separates a comment like from a new comment,
        // which sends "1".
        RequestQueue queue = RequestQueueProvider.getRequestQueue(this);

        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("PostId", postId);
            obj.put("userId", userId != null ? userId : "1");
            obj.put("strmode", "2");
            // If replyId is null, RespId is left out of the body.
            obj.put("RespId", replyId);
        } catch (JSONException e) {
            Log.i("JSONEXCEPTION", e.getMessage());
        }
        String jsonBody = obj.toString();

        // LikesResponseHandler handles success and RegularBlogCommentErrorListener handles
        // failure, and both receive this activity.
        BlogCommentJsonRequest stringRequest = new BlogCommentJsonRequest(this, Request.Method.POST, responseUrl,
                new LikesResponseHandler(this),
                new RegularBlogCommentErrorListener(this), jsonBody);

        queue.add(stringRequest);
    }

    public static void triggerSendCommentLike(RegularBlogComment comment) {
        comment.sendCommentLike();
    }

    /**
     * replyInput and replyId must be set first. Unlike sendCommentLike, a null userId is not
     * replaced and simply drops UserId from the body.
     */
    public final void sendReply() {
        RequestQueue queue = RequestQueueProvider.getRequestQueue(this);

        JSONObject obj = null;

        String reply = String.valueOf(replyInput.getText());
        String changeString= StringEscapeUtils.escapeJava(reply);
        try {
            obj = new JSONObject();
            obj.put("PostId", postId);
            obj.put("UserId", userId);
            obj.put("RespId", replyId);
            // The reply text goes through StringEscapeUtils.escapeJava, as comment text does. This body names the picture
            // key "ProfileImage", while sendComment uses "imageUrl".
            obj.put("replymessage", changeString);
            obj.put("strmode", "1");
            obj.put("DisplayName", userName);
            obj.put("EmailId", userEmail);
            obj.put("ProfileImage", userProfileUrl);
        } catch (JSONException e) {
            Log.i("JSONEXCEPTION", e.getMessage());
        }
        String jsonBody = obj.toString();
        Log.i("REQUEST_JSON", jsonBody);
        // prepare the Request
        BlogCommentJsonPostRequest stringReqPost = new BlogCommentJsonPostRequest(this, Request.Method.POST, replyUrl,
                new BlogCommentResponseListener(this),
                new BlogCommentErrorListener(this), jsonBody);

        // add it to the RequestQueue
        queue.add(stringReqPost);
    }

    public static void triggerSendReply(RegularBlogComment comment) {
        comment.sendReply();
    }

    @Override
    public void onBackPressed() {
        // This finishes and returns to whatever screen is below in the task, unlike the listing
        // screen, which starts a new one.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        // blank_menu must contain an item with this id, or findItem returns null.
        menu.findItem(R.id.comment).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.comment:
                // For a signed-out user this opens the sign-in screen, but the toggle below still
                // runs.
                requireSignIn();
                // isShown is false if the view or any ancestor is hidden or detached, so a hidden
                // row is opened and a shown one is closed.
                if (!commentInput.isShown() && !sendButton.isShown()) {       //check if the fields are visible
                    commentLayout.setVisibility(View.VISIBLE);
                    commentInput.setVisibility(View.VISIBLE);
                    sendButton.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, and focus
                    // then moves to the comment box.
                    imm.toggleSoftInputFromWindow(commentInput.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                    commentInput.requestFocus();

                } else {
                    commentLayout.setVisibility(View.GONE);
                    commentInput.setVisibility(View.GONE);
                    sendButton.setVisibility(View.GONE);
                }
                return true;
            // Every other item, including the up arrow, finishes the activity through
            // onBackPressed and then falls through to the superclass result.
            default:
                onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when a credential is saved. Otherwise it opens RegularSignIn with the source
     * "Comment", the post id, the back target and position as extras.
     */
    public void requireSignIn() {
        if (credential == null) {
            Intent goSignIn = new Intent(this, RegularSignIn.class);
            goSignIn.putExtra("string_intent", "Comment");
            goSignIn.putExtra("clicked_id", postId);
            goSignIn.putExtra("back_intent", backIntent);
            goSignIn.putExtra("Position", position);
            startActivity(goSignIn);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ad view before the activity's own teardown.
        adView.destroy();
        super.onDestroy();
    }
}
