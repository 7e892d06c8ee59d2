/*
 * Plays one YouTube video in a WebView and builds the screen around it from the intent extras:
 * title, counts and a linkified description, like and dislike, comments, share, a banner ad and a
 * horizontal list of related videos. Related pages are fetched with Volley from listUrl plus a
 * page number. Listener classes in app.ui parse the reply into relatedItems, and insertAds and
 * loadAds then place and load AdMob rows for the page just added. Rating and commenting go through
 * the YouTube Data API on AsyncTasks, using the credential of the last sign-in. A push that
 * carries only the id makes the screen look the details up first. The many static accessors exist
 * so the listener classes can read and write this activity's public state.
 */
package com.elreto.premium_white;

import app.net.RequestQueueProvider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.view.ViewUtils;

import app.ui.AppPrefs;
import app.ui.BottomNavListener2;
import app.ui.ClearPlayVideoListener;
import app.ui.CollapseAnimation;
import app.ui.ContinueCardAdapter;
import app.ui.ErrorLogListener;
import app.ui.ExpandAnimation;
import app.ui.ExpandCollapseListener;
import app.ui.ExpandTextClickListener;
import app.ui.LikeClickListener2;
import app.ui.PlainJsonRequest;
import app.ui.PlayVideoClickListener;
import app.ui.PlayVideoRunnable;
import app.ui.PlayVideoScrollListener;
import app.ui.PlayerOverlayToggleListener;
import app.ui.RateDismissListener;
import app.ui.RateNowListener;
import app.ui.ShareVideoClickListener;
import app.ui.VideoDetailsResponseListener;
import app.ui.VideoJsonRequest;
import app.ui.VideoJsonRequest2;
import app.ui.VideoLikeClickListener;
import app.ui.VideoListResponseListener;
import app.ui.VideoListResponseListener2;
import app.ui.VideoPlayClickListener;
import app.ui.VideoResponseErrorListener;
import app.ui.VideoTouchListener;
import app.ui.VolleyErrorListener3;

import com.android.volley.Request;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Comment;
import com.google.api.services.youtube.model.CommentSnippet;
import com.google.api.services.youtube.model.CommentThread;
import com.google.api.services.youtube.model.CommentThreadSnippet;
import com.google.api.services.youtube.model.VideoRatingListResponse;
import com.google.api.services.youtube.model.VideoRating;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Video player: plays the YouTube video in a WebView (embed page) and shows its title, counts and
 * an expandable description, like / dislike and comments through the YouTube Data API with the
 * signed-in account, share, the related videos (paged, with ad rows) and the rate-the-app prompt.
 * Opened from a push with only the YouTube id (From=Noti) it looks the video up and starts itself
 * again with all extras.
 */
public class RegularPlayVideo extends AppCompatActivity {

    /**
     * Video details by YouTube id (U6); the id is appended.
     */
    public static final String DETAILS_URL = "https://service.example/api/home-screen-listing-search.ashx?channelYid=YOUR_CHANNEL_ID&pageno=1&productid=4&keyword=";

    /**
     * Related videos (U7) without a category, and with one (its id is appended). The page number
     * is appended to the chosen URL for every request.
     */
    public static final String RELATED_URL = "https://media-api.example/api/home-screen-listing.ashx?channelYid=YOUR_CHANNEL_ID&productid=1";
    public static final String CATEGORY_RELATED_URL = "https://media-api.example/api/home-screen-listing.ashx?channelYid=YOUR_CHANNEL_ID&productid=3&WorkFlowMasterId=";

    /**
     * One ad row after this many related videos.
     */
    public static final int ITEMS_PER_AD = 5;

    /**
     * The rate prompt shows once the player (and the categories screen, which adds to the same
     * count) has been opened this many times since the last "Later".
     */
    public static final int LAUNCHES_UNTIL_PROMPT = 5;

    // The extras of the video shown.
    public String videoId;
    public String title;
    public String descriptionText;
    public String likeCount;
    public String dislikeCount;
    public String viewCount;
    public String category;
    public String categoryTitle;
    /**
     * Compared with "Noti" in onCreate and onNewIntent to choose the lookup path; null for any
     * other caller.
     */
    public String from;
    /**
     * The related list's URL without page number ("VideoUrl" extra); the next player keeps it.
     */
    public String listUrl;

    /**
     * Values of the row being parsed by the list and details listeners: video, title, upload date
     * (raw and shown), thumbnail, likes, views, dislikes, description.
     */
    public String rowVideoUrl, rowTitle, rowUploadDate, rowShownDate, thumbnail, rowLikes, rowViews, rowDislikes;
    public String fetchedDescription, rowDescription;

    /**
     * The signed-in user's rating of this video on YouTube ("like", "dislike" or "none"); null until
     * RatingFetchTask has read it.
     */
    public String rating;

    /**
     * The stored credential of the last sign-in; null when nobody signed in. loginPrompted is true
     * when one is stored, so the listeners do not ask for sign-in again.
     */
    public String credential;
    /**
     * Set once in onCreate from the stored credential; the listener classes read it.
     */
    public boolean loginPrompted;

    /**
     * Owned by this activity: paused, resumed and destroyed with its lifecycle.
     */
    public WebView webView;
    public TextView titleText;
    public TextView viewsText;
    public TextView moreText;
    public ImageView moreImage;
    public ImageView likeImage;
    public TextView likeText;
    public ImageView dislikeImage;
    public TextView dislikeText;
    public ImageView shareImage;
    public ImageView commentImage;
    public TextView commentsText;
    public EditText commentInput;
    public ImageView sendImage;
    public AdView bannerAd;

    // Related videos.
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ContinueCardAdapter videoAdapter;
    /**
     * Holds video rows and AdMob AdView objects in one list, hence Object; insertAds and loadAds
     * tell them apart with instanceof.
     */
    public List<Object> relatedItems;
    /**
     * The last related page requested; page 1 is asked for in onCreate.
     */
    public int page = 1;
    /**
     * Read through hasMorePages; this class only gives it its starting value.
     */
    public boolean canLoadMore = true;
    public int commentPosition;
    public int replyPosition;
    public int adPosition;
    /**
     * First list position of the page just added, and the list size after it: ads go in between.
     */
    public int adStartIndex;
    /**
     * insertAds places an ad at every ITEMS_PER_AD step up to and including this index.
     */
    public int maxAdIndex;
    /**
     * The tapped related row (VideoTouchListener) and its texts.
     */
    public int tappedPosition;
    public View tappedRow;
    public TextView tappedVideoText;
    public TextView tappedLikesText;
    public TextView tappedDislikesText;
    public TextView tappedViewsText;
    private TextView tappedTitleText;
    private TextView tappedDescriptionText;

    /**
     * Built at field initialisation with this activity, before onCreate runs, and attached to the
     * bottom bar there.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavListener2(this);

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.regular_play_video);

        // The result is ignored. With no network the error screen is opened and setup continues.
        isNetworkAvailable();

        // The Audience Network banner is added to banner_container before loadAd so it has a
        // parent to draw in when the ad arrives.
        bannerAd = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        RelativeLayout container = (RelativeLayout) findViewById(R.id.banner_container);
        container.addView(bannerAd);
        // Registers the device hash with Audience Network so that device receives test ads.
        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        bannerAd.loadAd();

        MobileAds.initialize(this, "YOUR_ADMOB_AD_UNIT_ID");

        SharedPreferences prefs = getSharedPreferences("details", MODE_PRIVATE);
        // A null credential means nobody has signed in; requireSignIn relies on that.
        credential = prefs.getString("mcredential", null);
        loginPrompted = credential != null;

        Intent intent = getIntent();
        videoId = intent.getStringExtra("Video");
        title = intent.getStringExtra("Title");
        descriptionText = intent.getStringExtra("Desc");
        likeCount = intent.getStringExtra("Like");
        dislikeCount = intent.getStringExtra("Dislike");
        viewCount = intent.getStringExtra("View");
        category = intent.getStringExtra("Category");
        categoryTitle = intent.getStringExtra("CategoryTitle");
        from = intent.getStringExtra("From");
        // A "VideoUrl" extra wins; otherwise the category picks the URL, e.g. Category "7" gives
        // CATEGORY_RELATED_URL + "7", and every page request then appends "&pageno=N".
        listUrl = intent.getStringExtra("VideoUrl");
        if (listUrl == null) {
            listUrl = category == null ? RELATED_URL : CATEGORY_RELATED_URL + category;
        }

        TextView titleView = new TextView(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(params);
        titleView.setText(title);
        titleView.setMaxLines(1);
        titleView.setTextSize(20);
        // The font file must be in assets; createFromAsset throws when it is missing.
        Typeface face = Typeface.createFromAsset(getAssets(), "WorkSans-Bold.ttf");
        titleView.setTypeface(face);
        titleView.setTextColor(Color.parseColor("#FF0099CC"));

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(titleView);

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        ViewUtils.disableShiftMode(navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);
        navigation.getMenu().findItem(R.id.navigation_all).setChecked(true);

        webView = (WebView) findViewById(R.id.video_player);
        // The YouTube embed page needs JavaScript to play.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside the WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.youtube.com/embed/" + videoId);

        titleText = (TextView) findViewById(R.id.video_title);
        viewsText = (TextView) findViewById(R.id.video_views);
        moreText = (TextView) findViewById(R.id.video_description);
        moreImage = (ImageView) findViewById(R.id.video_more);
        likeImage = (ImageView) findViewById(R.id.video_like);
        likeText = (TextView) findViewById(R.id.video_like_count);
        dislikeImage = (ImageView) findViewById(R.id.video_dislike);
        dislikeText = (TextView) findViewById(R.id.video_dislike_count);
        shareImage = (ImageView) findViewById(R.id.video_share);
        commentImage = (ImageView) findViewById(R.id.video_comment);
        commentsText = (TextView) findViewById(R.id.video_comments);
        commentInput = (EditText) findViewById(R.id.video_comment_input);
        sendImage = (ImageView) findViewById(R.id.video_comment_send);

        // Each control gets its own app.ui listener built with this activity, so all their
        // behaviour lives outside this class.
        moreImage.setOnClickListener(new ExpandCollapseListener(this));
        likeImage.setOnClickListener(new LikeClickListener2(this));
        dislikeImage.setOnClickListener(new VideoLikeClickListener(this));
        shareImage.setOnClickListener(new ShareVideoClickListener(this));
        commentImage.setOnClickListener(new PlayerOverlayToggleListener(this));
        sendImage.setOnClickListener(new PlayVideoClickListener(this));
        commentsText.setOnClickListener(new VideoPlayClickListener(this));

        // Title, counts and description; the title then toggles the description too.
        new VideoInfoTask().execute();
        // The signed-in user's current rating of the video.
        new RatingFetchTask(null).execute();

        recyclerView = (RecyclerView) findViewById(R.id.related_recycler_view);
        // Horizontal, so the related videos scroll sideways under the player.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Created before the first request is queued.
        relatedItems = new ArrayList<Object>();

        // Every list and details request sends an empty JSON object "{}" as its body; the
        // parameters travel in the URL.
        String requestBody = new JSONObject().toString();
        VideoJsonRequest2 relatedRequest = new VideoJsonRequest2(this, Request.Method.POST, listUrl + "&pageno=" + page,
                new VideoListResponseListener(this), new VolleyErrorListener3(this), requestBody);
        RequestQueueProvider.getRequestQueue(this).add(relatedRequest);

        // The touch listener records the tapped row in the tapped* fields; the scroll listener
        // decides when loadNextPage runs.
        recyclerView.addOnItemTouchListener(new VideoTouchListener(this));
        recyclerView.addOnScrollListener(new PlayVideoScrollListener(this));

        // Opened from a push with only the id: the details are looked up and this screen is started
        // again with them (VideoDetailsResponseListener).
        if ("Noti".equals(from)) {
            PlainJsonRequest detailsRequest = new PlainJsonRequest(this, Request.Method.POST, DETAILS_URL + videoId,
                    new VideoDetailsResponseListener(this), new ErrorLogListener(this), requestBody);
            RequestQueueProvider.getRequestQueue(this).add(detailsRequest);
        } else {
            // Not on the screen that is replaced at once.
            showRatePrompt();
        }
    }

    /**
     * A push tapped while this screen is on top comes here (its intent is FLAG_ACTIVITY_SINGLE_TOP):
     * its video is looked up the same way as in onCreate.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("Noti".equals(intent.getStringExtra("From"))) {
            // setIntent makes later getIntent calls return the push intent instead of the one that
            // first opened the screen.
            setIntent(intent);
            videoId = intent.getStringExtra("Video");
            String requestBody = new JSONObject().toString();
            VideoJsonRequest detailsRequest = new VideoJsonRequest(this, Request.Method.POST, DETAILS_URL + videoId,
                    new VideoDetailsResponseListener(this), new ErrorLogListener(this), requestBody);
            RequestQueueProvider.getRequestQueue(this).add(detailsRequest);
        }
    }

    @Override
    public void onPause() {
        // Stops the playing video while the screen is hidden.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // super first, so the activity is resumed before playback resumes.
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        // The WebView and banner are released before super so nothing keeps playing or loading
        // after the activity goes.
        webView.destroy();
        bannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Counts this opening and, while the app is not rated, asks after LAUNCHES_UNTIL_PROMPT of them:
     * rate now (RateNowListener), feedback (ClearPlayVideoListener) or later (RateDismissListener,
     * which starts the count again).
     */
    public final void showRatePrompt() {
        AppPrefs appPrefs = AppPrefs.getInstance(getApplicationContext());
        // getAppRate is true while the app has not been rated; once it is false the count stops
        // and no prompt appears.
        if (appPrefs.getAppRate()) {
            // The count is not reset here, so once it reaches 5 every opening shows the dialog
            // again until a button's listener changes it, e.g. counts 4 → 5 prompt, 5 → 6 prompt.
            int launchCount = appPrefs.getLaunchCount() + 1;
            appPrefs.setLaunchCount(launchCount);
            if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RegularAlert);
                builder.setTitle(getString(R.string.rate_app_title));
                builder.setMessage(getString(R.string.rate_app_message));
                builder.setIcon(R.drawable.comedy_icon);
                builder.setPositiveButton(getString(R.string.rate_app_now), new RateNowListener(this));
                builder.setNeutralButton(getString(R.string.rate_app_feedback), new ClearPlayVideoListener(this));
                builder.setNegativeButton(getString(R.string.rate_app_later), new RateDismissListener(this));
                builder.create().show();
            }
        }
    }

    public final boolean isNetworkAvailable() {
        // Same logic as checkNetworkConnection in RegularFeedback: false without opening the error
        // screen when neither type reports CONNECTED, CONNECTING or DISCONNECTED.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTED
                || AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (AppUtils.networkState(cm, 0) == NetworkInfo.State.DISCONNECTED
                || AppUtils.networkState(cm, 1) == NetworkInfo.State.DISCONNECTED) {
            AppUtils.startActivityWithFlags(this, RegularNetworkError.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return false;
        }
        return false;
    }

    /**
     * Does nothing when a credential is stored. Otherwise the sign-in screen gets this video's
     * extras, which it hands back to a new player ("Play"); this screen keeps running.
     */
    public void requireSignIn() {
        // With a credential nothing happens, so callers can call this before every action that
        // needs an account.
        if (credential == null) {
            Intent goSignIn = new Intent(this, RegularSignIn.class);
            // "Play" tells the sign-in screen to start a player again with these extras once
            // sign-in is done.
            goSignIn.putExtra("string_intent", "Play");
            goSignIn.putExtra("Video", videoId);
            goSignIn.putExtra("VideoUrl", listUrl);
            goSignIn.putExtra("Title", title);
            goSignIn.putExtra("Like", likeCount);
            goSignIn.putExtra("View", viewCount);
            goSignIn.putExtra("Desc", descriptionText);
            goSignIn.putExtra("Dislike", dislikeCount);
            goSignIn.putExtra("Category", category);
            goSignIn.putExtra("CategoryTitle", categoryTitle);
            startActivity(goSignIn);
        }
    }

    /**
     * YouTube Data API client with the account of the last sign-in (RegularSignIn.credential),
     * sent to the stand-in server when the app.server setting is on.
     */
    public static YouTube buildYouTube(Context context) {
        // The credential is the static RegularSignIn.credential, shared by every client built
        // here, and the root URL passes through RequestQueueProvider.rewriteUrl before use.
        return new YouTube.Builder(AndroidHttp.newCompatibleTransport(), JacksonFactory.getDefaultInstance(), RegularSignIn.credential)
                .setRootUrl(RequestQueueProvider.rewriteUrl(YouTube.DEFAULT_ROOT_URL))
                .setApplicationName(context.getString(R.string.app_name))
                .build();
    }

    /**
     * Shows a rating read from YouTube on the like and dislike buttons.
     */
    public static void applyRating(RegularPlayVideo video, String rating) {
        // Any other value, including "none" and null, shows both buttons in their unselected
        // state.
        video.likeImage.setImageResource("like".equals(rating) ? R.drawable.like : R.drawable.like_none);
        video.dislikeImage.setImageResource("dislike".equals(rating) ? R.drawable.dislike : R.drawable.dislike_none);
    }

    /**
     * Shows the rating the user has just chosen, before YouTube has it.
     */
    public static void applyReaction(RegularPlayVideo video, String reaction) {
        applyRating(video, reaction);
    }

    /**
     * Sends the rating the like button chose (or, while it is unknown, only reads it again).
     */
    public static void triggerRatingSync(RegularPlayVideo video) {
        // The task captures video.rating at creation; null makes it only read the rating.
        video.new RatingFetchTask(video.rating).execute();
    }

    /**
     * Sends the rating the dislike button chose (or, while it is unknown, only reads it again).
     */
    public static void triggerRateVideo(RegularPlayVideo video) {
        video.new RatingFetchTask(video.rating).execute();
    }

    /**
     * Opens the comment threads of this video.
     */
    public static void fetchComments(RegularPlayVideo video) {
        // Only the id and title are passed; the comments screen loads everything else itself.
        Intent intent = new Intent(video, RegularVideoComment.class);
        intent.putExtra("Video", video.videoId);
        intent.putExtra("Title", video.title);
        video.startActivity(intent);
    }

    /**
     * Posts the comment box as a new comment thread of this video. An empty (or blank) box is not
     * sent: it asks for text instead.
     */
    public static void onPostCommentClicked(RegularPlayVideo video) {
        InputMethodManager mgr = (InputMethodManager) video.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(video.commentInput.getWindowToken(), 0);

        // The check trims, but the text posted below is the box's untrimmed content.
        if (TextUtils.isEmpty(video.commentInput.getText().toString().trim())) {
            video.commentInput.setError("Add Comment to Post");
            video.commentInput.requestFocus();
            mgr.showSoftInput(video.commentInput, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // The task runs in the background; the box is cleared and hidden at once, and success
            // is reported by a toast from the task.
            video.new PostCommentTask(video.commentInput.getText().toString()).execute();
            video.commentInput.setText("");
            video.commentInput.setVisibility(View.GONE);
            video.sendImage.setVisibility(View.GONE);
        }
    }

    /**
     * Grows the view from 1 px to the height it needs, then leaves it at WRAP_CONTENT.
     */
    public static void expand(final TextView v) {
        // Measuring at the parent's exact width with an unspecified height gives the full wrapped
        // height of the text.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation animation = new ExpandAnimation(v, targetHeight);
        // 1 dp a millisecond.
        animation.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(animation);
    }

    /**
     * Shrinks the view to nothing, then hides it (GONE).
     */
    public static void collapse(final TextView v) {
        // Uses the height from the last layout pass, so the view must have been laid out; the
        // duration follows the same px-per-density rule as expand.
        final int initialHeight = v.getMeasuredHeight();
        Animation animation = new CollapseAnimation(v, initialHeight);
        animation.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(animation);
    }

    /**
     * Adds an AdMob row after every ITEMS_PER_AD videos of the page just added.
     */
    public static void insertAds(RegularPlayVideo video) {
        int inserted = 0;
        // i runs in the page's original indices and inserted shifts each later slot past earlier
        // ads: with adStartIndex 10 and maxAdIndex 20, ads go in at 15 and then 21, each after
        // five videos.
        for (int i = video.adStartIndex + ITEMS_PER_AD; i <= video.maxAdIndex; i += ITEMS_PER_AD) {
            video.relatedItems.add(i + inserted, new com.google.android.gms.ads.AdView(video));
            inserted++;
        }
    }

    /**
     * Requests an ad for every ad row of the page just added.
     */
    public static void loadAds(RegularPlayVideo video) {
        // Starting at adStartIndex loads only the ads of the new page; earlier ones were loaded
        // when their page arrived.
        for (int i = video.adStartIndex; i < video.relatedItems.size(); i++) {
            Object item = video.relatedItems.get(i);
            if (item instanceof com.google.android.gms.ads.AdView) {
                ((com.google.android.gms.ads.AdView) item).loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Advances page, then requests that page of the related videos.
     */
    public static void loadNextPage(RegularPlayVideo video) {
        // page is advanced before the request, so the first call after onCreate asks for page 2; a
        // failed request does not roll it back.
        ++video.page;
        String requestBody = new JSONObject().toString();
        // Later pages go to VideoListResponseListener2 and VideoResponseErrorListener rather than
        // the first page's listeners.
        VideoJsonRequest2 request = new VideoJsonRequest2(video, Request.Method.POST, video.listUrl + "&pageno=" + video.page,
                new VideoListResponseListener2(video), new VideoResponseErrorListener(video), requestBody);
        RequestQueueProvider.getRequestQueue(video).add(request);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the context is not an Activity.
     */
    public static void openPlayStore(Context context) {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.elreto.premium_white"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openFeedback(Context context) {
        Intent intent = new Intent(context, RegularFeedback.class);
        // Needs FLAG_ACTIVITY_NEW_TASK for the same reason as openPlayStore when the context is
        // not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Static accessors that take the activity as an argument and read or write its fields directly.
     */
    public static List<Object> getItems2(RegularPlayVideo video) {
        return video.relatedItems;
    }

    public static RecyclerView getRecyclerView(RegularPlayVideo video) {
        return video.recyclerView;
    }

    public static ContinueCardAdapter getVideoAdapter(RegularPlayVideo video) {
        return video.videoAdapter;
    }

    public static void setVideoAdapter(RegularPlayVideo video, ContinueCardAdapter adapter) {
        video.videoAdapter = adapter;
    }

    public static EditText getCommentInput(RegularPlayVideo video) {
        return video.commentInput;
    }

    public static boolean hasMorePages(RegularPlayVideo video) {
        return video.canLoadMore;
    }

    public static int getCommentPosition(RegularPlayVideo video) {
        return video.commentPosition;
    }

    public static void setCommentPosition(RegularPlayVideo video, int position) {
        video.commentPosition = position;
    }

    public static int getReplyPosition(RegularPlayVideo video) {
        return video.replyPosition;
    }

    public static void setReplyPosition(RegularPlayVideo video, int position) {
        video.replyPosition = position;
    }

    public static int getAdPosition(RegularPlayVideo video) {
        return video.adPosition;
    }

    public static void setAdPosition(RegularPlayVideo video, int position) {
        video.adPosition = position;
    }

    public static void setAdStartIndex(RegularPlayVideo video, int index) {
        video.adStartIndex = index;
    }

    /**
     * The tapped related row's title and description texts.
     */
    public TextView getTappedTitleText() {
        return tappedTitleText;
    }

    public void setTappedTitleText(View view) {
        // The view must be a TextView; anything else throws ClassCastException here.
        tappedTitleText = (TextView) view;
    }

    public TextView getTappedDescriptionText() {
        return tappedDescriptionText;
    }

    public void setTappedDescriptionText(View view) {
        tappedDescriptionText = (TextView) view;
    }

    /**
     * Fills the title, counts and description. The links of the description are found off the main
     * thread; the title then opens and closes the description (ExpandTextClickListener).
     */
    public class VideoInfoTask extends AsyncTask<Void, Void, Spannable> {
        /**
         * Exposes the activity to code that holds only the task, such as the
         * ExpandTextClickListener built with it.
         */
        public final RegularPlayVideo outer = RegularPlayVideo.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread, so the plain texts appear before the
            // description is linkified.
            titleText.setText(title);
            viewsText.setText(viewCount);
            likeText.setText(likeCount);
            dislikeText.setText(dislikeCount);
        }

        @Override
        public Spannable doInBackground(Void... voids) {
            // A null description becomes an empty string, so Linkify always gets text; Linkify.ALL
            // marks web addresses, e-mail addresses and phone numbers.
            SpannableString description = new SpannableString(descriptionText == null ? "" : descriptionText);
            Linkify.addLinks(description, Linkify.ALL);
            return description;
        }

        @Override
        public void onPostExecute(Spannable description) {
            super.onPostExecute(description);
            moreText.setText(description);
            // The title is made clickable only once the linkified description is in place, so it
            // never toggles an empty box.
            titleText.setOnClickListener(new ExpandTextClickListener(this));
        }
    }

    /**
     * Sends newRating to YouTube when it is not null, then reads the user's rating of the video
     * back into rating and shows it on the main thread (PlayVideoRunnable). A failed call (no
     * sign-in, no network) is only logged and leaves rating as it was.
     */
    public class RatingFetchTask extends AsyncTask<Void, Void, Void> {
        public final RegularPlayVideo outer = RegularPlayVideo.this;
        /**
         * Fixed when the task is created; null means only read.
         */
        public final String newRating;

        public RatingFetchTask(String newRating) {
            this.newRating = newRating;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                YouTube youTube = buildYouTube(getApplicationContext());
                if (newRating != null) {
                    // The rate call runs before getRating, so the value read back already includes
                    // the change just sent.
                    youTube.videos().rate(videoId, newRating).execute();
                }
                VideoRatingListResponse response = youTube.videos().getRating(Collections.singletonList(videoId)).execute();
                // Only one id is asked for, so at most one item comes back; if several did, the
                // last would win.
                for (VideoRating item : response.getItems()) {
                    rating = item.getRating();
                }
                // Views may only be touched on the main thread, so the result is shown through
                // runOnUiThread.
                runOnUiThread(new PlayVideoRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Posts text as a new top-level comment of the video; tells the user when YouTube has it.
     */
    public class PostCommentTask extends AsyncTask<Void, Void, Boolean> {
        public final String text;

        public PostCommentTask(String text) {
            this.text = text;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            try {
                // The API nests the text in a CommentSnippet, inside a top-level Comment, inside a
                // CommentThreadSnippet that carries the video id, inside the CommentThread sent.
                CommentSnippet commentSnippet = new CommentSnippet();
                commentSnippet.setTextOriginal(text);
                Comment topLevelComment = new Comment();
                topLevelComment.setSnippet(commentSnippet);
                CommentThreadSnippet threadSnippet = new CommentThreadSnippet();
                threadSnippet.setVideoId(videoId);
                threadSnippet.setTopLevelComment(topLevelComment);
                CommentThread thread = new CommentThread();
                thread.setSnippet(threadSnippet);
                // The "snippet" part tells the insert call which part of the thread is being
                // written.
                buildYouTube(getApplicationContext()).commentThreads().insert(Collections.singletonList("snippet"), thread).execute();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean posted) {
            super.onPostExecute(posted);
            // Runs on the main thread; a failed post returns false and shows nothing, only the
            // stack trace.
            if (posted) {
                Toast.makeText(getApplicationContext(), "Comment Posted", Toast.LENGTH_LONG).show();
            }
        }
    }
}
