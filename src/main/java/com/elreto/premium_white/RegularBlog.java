/*
 * Shows a paged list of blog posts in a one-column RecyclerView under a banner ad. It also sends
 * comments, likes and image shares for the post whose id is held in postId. onCreate sets up the
 * window, the ad, the saved user details and the action bar, then loadPosts queues the first
 * listing request and wires up the list, the scroll-to-top button and the touch listener.
 * loadMorePosts sends the page in pageNumber through a different request and listener pair. The
 * request, listener and touch classes receive this activity and read or write its public fields,
 * and the static trigger and getter helpers give them entry points. Likes run on a background
 * LikeTask, and back navigation goes to the screen named by the back_intent extra.
 */
package com.elreto.premium_white;

import app.util.AppUtils;
import app.net.RequestQueueProvider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;

import app.ui.RegularBlogResponseListener;
import app.ui.BlogErrorListener;
import app.ui.BlogJsonRequest;
import app.ui.ShareBitmapTarget;
import app.ui.BlogAdListener;
import app.ui.PassthroughTransformer;
import app.ui.ScrollToTopClickListener3;
import app.ui.BlogTouchListener;
import app.ui.CommentCountResponseListener;
import app.ui.BlogResponseErrorListener;
import app.ui.JsonStringRequest;
import app.ui.BlogResponseListener;
import app.ui.VolleyResponseListener;
import app.ui.JsonBodyRequest6;
import app.ui.Marker;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.apache.commons.lang3.StringEscapeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views All Items (Blog List Items)
 */


public class RegularBlog extends AppCompatActivity {

    /**
     * Created in onCreate and released in onDestroy, so it must be non-null by the time the
     * activity is destroyed.
     */
    public AdView adView;
    /**
     * Built while fields are initialised, with this activity passed in, and attached to the second
     * ad load through the load config.
     */
    public AdListener adListener = new BlogAdListener(this);
    /**
     * likes holds the count string that sendLike parses from the like response and
     * LikeTask.onPostExecute shows; it stays null until a like response has been parsed.
     */
    public String shareUrl, likeUrl, likes, commentUrl;

    public TextView titleView, dateView, authorView, bodyView, likesCountView;
    public ImageView likeIcon, commentIcon, shareIcon, bookmarkIcon, menuIcon;
    public ImageView sendIcon, editIcon;
    public TextView commentCountView, postIdView, descView;
    public View currentView;
    public String blogPostId, postIdText, postTitle, postDescription, imageUrl, likeCount, commentCount, createDate, createdDate, displayDate, formattedDate;
    public EditText commentInput;
    public TextView shareText;
    public GridLayoutManager lLayout;
    public RecyclerView rView;
    /**
     * A null credential means the user has not signed in, which requireSignIn checks. postId feeds
     * the like, comment and sign-in requests, and backIntent chooses where onBackPressed goes.
     */
    public String backIntent, credential, userName, userEmail, userProfileUrl, userId, subtitle, description, category, postId;
    /**
     * position comes from the Position extra and sets the first scroll target; likePosition is
     * what requireSignIn forwards as Position.
     */
    public int position, likePosition;
    public TextView emptyView;
    /**
     * Set to a PassthroughTransformer in onCreate and read through getTextHook, so getTextHook
     * returns null if called before onCreate.
     */
    public Marker textHook;
    public SharedPreferences prefs;

    /**
     * Replaced with a new empty list on every loadPosts call, which drops any items already
     * collected.
     */
    public List<Object> items;
    public View rootView;
    public Activity activity;
    /**
     * Starts at 1. Both listing requests send its value at call time as PageNumber, so
     * loadMorePosts fetches a different page only if this value has been changed first.
     */
    public int pageNumber = 1;
    public FloatingActionButton fab;
    public ProgressBar progressBar;
    /**
     * responseUrl receives new comments, listingUrl serves the pages of posts, and postInfoUrl
     * takes likes after RequestQueueProvider.rewriteUrl has rewritten it.
     */
    public String heading, detailUrl, responseUrl = "https://blog-api.example/api/Responseinformation.ashx", listingUrl = "https://blog-api.example/api/PostInformationListing.ashx",postInfoUrl = "https://blog-api.example/api/postinformation.ashx";

    @Override
    @SuppressLint("WrongThread")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android only accepts window features before any content is added, so this call and the
        // fullscreen flags must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.regular_blog);
        // The result is ignored: when offline, the error screen is started but onCreate carries on
        // and still queues the listing request.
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

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        SharedPreferences version = getSharedPreferences("version", MODE_PRIVATE);
        String version_intent = version.getString("version", "");

        Intent intent = getIntent();
        backIntent = intent.getStringExtra("back_intent");
        // A missing extra gives 0, which scrolls to the first item.
        position = intent.getIntExtra("Position", 0);

        // The default keeps the equals calls in onBackPressed from running on null; "string"
        // matches neither branch there.
        if (backIntent == null) {
            backIntent = "string";
        }

        Log.i("back_intent", "V="+backIntent);

        textHook = new PassthroughTransformer(this);

        // Each missing key reads as null, and userId and the profile fields are sent as they are
        // in sendComment.
        prefs = getSharedPreferences("details", MODE_PRIVATE);
        credential = prefs.getString("mcredential", null);
        userName = prefs.getString("name", null);
        userEmail = prefs.getString("email", null);
        userProfileUrl = prefs.getString("profileurl", null);
        userId = prefs.getString("Userid", null);

        // Built by hand so the title can use the bundled WorkSans-Bold font and colour in place of
        // the default action-bar title.
        TextView textView = new TextView(getApplicationContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setText("Blogs");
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
        progressBar = findViewById(R.id.simpleProgressBar);

        loadPosts();
    }

    /**
     * Queues the request for page pageNumber before the RecyclerView is configured. Volley posts
     * responses to the main thread, so the listeners cannot run until this method and onCreate
     * have returned and rView, emptyView and fab are assigned.
     */
    private void loadPosts() {
        activity = this;
        items = new ArrayList<>();

        progressBar.setVisibility(View.VISIBLE);
        RequestQueue queue = RequestQueueProvider.getRequestQueue(this);

        // JSONObject.put only throws for a null name or a non-finite number. With these constant
        // keys and an int page, the catch is not reached and obj is non-null at toString.
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("channelid", "1");
            obj.put("PageNumber", pageNumber);
            obj.put("strmode", "1");
            obj.put("channelYid", "QGih9WmfCWrA");
        } catch (JSONException e) {
            // ignored
        }
        String jsonBody = obj.toString();
        Log.i("JSON_REQUEST", jsonBody);
        // prepare the Request
        JsonBodyRequest6 stringJsonBodyRequest = new JsonBodyRequest6(this, com.android.volley.Request.Method.POST, listingUrl,
                new BlogResponseListener(this),
                new VolleyResponseListener(this), jsonBody);

        // add it to the RequestQueue
        queue.add(stringJsonBodyRequest);

        emptyView = findViewById(R.id.empty_view);

        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // Tells RecyclerView that adapter changes never resize the view itself, so it can skip
        // re-measuring on item updates.
        rView.setHasFixedSize(true);

        // A grid with a span count of 1 lays the posts out as a plain vertical list.
        lLayout = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        rView.setLayoutManager(lLayout);

        // No adapter is set here; the layout manager keeps the position pending and applies it at
        // the next layout pass.
        rView.scrollToPosition(position);

        fab = findViewById(R.id.fab);

        fab.setOnClickListener(new ScrollToTopClickListener3(this));

        rView.addOnItemTouchListener(new BlogTouchListener(this));
    }

    public static Marker getTextHook(RegularBlog blog) {
        return blog.textHook;
    }

    public static RecyclerView getRecyclerView(RegularBlog blog) {
        return blog.rView;
    }

    // Requests the listing page given by pageNumber
    public final void loadMorePosts() {
        // Sends the same body as loadPosts through BlogJsonRequest with
        // RegularBlogResponseListener and BlogErrorListener. Unlike loadPosts, it leaves items,
        // the progress bar and the view wiring alone.
        RequestQueue queue = RequestQueueProvider.getRequestQueue(this);

        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("channelid", "1");
            obj.put("PageNumber", pageNumber);
            obj.put("strmode", "1");
            obj.put("channelYid", "QGih9WmfCWrA");
        } catch (JSONException e) {
            // ignored
        }
        String jsonBody = obj.toString();
        // prepare the Request
        BlogJsonRequest jsonRequest = new BlogJsonRequest(this, com.android.volley.Request.Method.POST, listingUrl,
                new RegularBlogResponseListener(this),
                new BlogErrorListener(this), jsonBody);

        // add it to the RequestQueue
        queue.add(jsonRequest);
    }

    public static void triggerLoadPosts(RegularBlog blog) {
        blog.loadMorePosts();
    }

    public final boolean isNetworkAvailable() {
        getBaseContext();
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true if either state is CONNECTED or CONNECTING, and it checks this before any
        // DISCONNECTED test. For example, index 0 DISCONNECTED with index 1 CONNECTED returns true
        // and opens no error screen.
        if (AppUtils.networkState(conMgr, 0) == NetworkInfo.State.CONNECTED
                || AppUtils.networkState(conMgr, 0) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(conMgr, 1) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(conMgr, 1) == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (AppUtils.networkState(conMgr, 0) == NetworkInfo.State.DISCONNECTED
                || AppUtils.networkState(conMgr, 1) == NetworkInfo.State.DISCONNECTED) {
            // Reached only when neither index is connecting or connected and at least one reports
            // DISCONNECTED; every other state returns false without opening the screen.
            Intent errorIntent = new Intent(this, RegularNetworkError.class);
            // If RegularNetworkError is already in the task, the activities above it are finished
            // instead of a second copy being stacked.
            errorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(errorIntent);
        }
        return false;
    }

    /**
     * Posts the typed comment for postId. The text goes through StringEscapeUtils.escapeJava before it is put in the
     * body.
     */
    public final void sendComment() {
        RequestQueue queue = RequestQueueProvider.getRequestQueue(this);

        JSONObject obj = null;

        // commentInput must already be assigned. valueOf turns the Editable into its text, and an
        // empty field sends an empty string.
        String cmt = String.valueOf(commentInput.getText());
        // For example, the input She said "hi" becomes She said \"hi\", and JSONObject.toString
        // then escapes that again for the body.
        String changeString= StringEscapeUtils.escapeJava(cmt);
        try {
            obj = new JSONObject();
            // put with a null value removes the key, so a null postId, userId, name, email or
            // profile URL is left out of the body entirely.
            obj.put("PostId", postId);
            obj.put("userId", userId);
            obj.put("CommentsDescription", changeString);
            obj.put("strmode", "1");
            obj.put("DisplayName", userName);
            obj.put("EmailId", userEmail);
            obj.put("imageUrl", userProfileUrl);
        } catch (JSONException e) {
            // ignored
        }
        String jsonBody = obj.toString();
        // prepare the Request
        JsonStringRequest stringRequest = new JsonStringRequest(this, com.android.volley.Request.Method.POST, responseUrl,
                new CommentCountResponseListener(this),
                new BlogResponseErrorListener(this), jsonBody);

        // add it to the RequestQueue
        queue.add(stringRequest);

    }

    public static void triggerSendComment(RegularBlog blog) {
        blog.sendComment();
    }

    /**
     * Inner class, so it reaches this activity's views and fields. onPreExecute and onPostExecute
     * run on the main thread around sendLike, which runs on a worker thread.
     */
    public class LikeTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Switches the icon to the liked drawable before the request is sent, without waiting
            // for the server.
            likeIcon.setImageResource(R.drawable.like);
        }

        @SuppressLint("WrongThread")
        @Override
        public Void doInBackground(Void... voids) {
            // Every exception from sendLike is dropped here, so onPostExecute still runs and shows
            // the toast with whatever likes holds.
            try {
                sendLike();

            } catch (Exception e) {
                // ignored
            }
            return null;
        }

        @SuppressLint("WrongThread")
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // If no response has been parsed, likes is null and TextView shows empty text.
            likesCountView.setText(likes);
            Toast.makeText(getApplicationContext(), "Like Added", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This makes a blocking call and must not run on the main thread. The like request sends
     * strmode "2", while the listing requests send "1". A user who has not signed in likes as
     * user 1.
     */
    public void sendLike() {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request;

        try {
            // A multipart form, not JSON, unlike the other requests here; postId must be non-null
            // for addFormDataPart.
            MultipartBody form = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("PostId", postId)
                    .addFormDataPart("UserId", userId != null ? userId : "1")
                    .addFormDataPart("channelYid",  "QGih9WmfCWrA")
                    .addFormDataPart("strmode",  "2")
                    .build();

            Request.Builder builder = new Request.Builder();
            request = builder
                    .url(RequestQueueProvider.rewriteUrl(postInfoUrl))
                    .method(("POST"), form)
                    .build();

            try {
                // execute blocks until the whole response arrives, and body().string() reads it
                // fully. The response must be a JSON object or the JSONObject constructor throws.
                String resObj = okHttpClient.newCall(request).execute().body().string().toString();
                JSONObject obj2 = new JSONObject(resObj);
                Log.d("clicked id after like", obj2.toString());

                // optJSONObject returns null when "data" is absent, so the next line then throws
                // NullPointerException, which LikeTask's catch absorbs.
                JSONObject jsonObject = obj2.optJSONObject("data");
                JSONArray jsonArray = jsonObject.getJSONArray("applist");

                // Each element overwrites likes, so the last one wins. For example, an applist
                // with Likes "4" and then "5" leaves likes as "5".
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    likes = object.getString("Likes");
                    Log.d("Like_Response : ", String.valueOf(obj2));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
    }
    }

    /**
     * The image URL is the text shown in shareText, so that view must be assigned and filled
     * first. ShareBitmapTarget receives this activity to handle the loaded bitmap.
     */
    public void sharePostImage() {
        Picasso.get()
                .load(shareText.getText().toString())
                .into(new ShareBitmapTarget(this));
    }

    public Uri saveBitmap(Bitmap bitmap) {
        Uri uri = null;
        try {
            // The timestamp in the name makes each share write a new file in the app's external
            // pictures directory.
            File file = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();

            // The authority string must match the FileProvider declared for this app, or
            // getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(
                    this,
                    "com.elreto.premium_white.fileprovider",
                    file);
        } catch (IOException e) {
            // On IOException the method returns null, so callers must handle a null Uri.
            e.printStackTrace();
        }
        return uri;
    }

    @Override
    public void onBackPressed() {
        Intent goBackIntent;
        // "Home" opens RegularHome and "More" opens RegularMore. Any other value, including the
        // default "string", returns without calling super, so back does nothing. The new screen is
        // started on top of this activity without finishing it.
        if(backIntent.equals("Home")){
            goBackIntent = new Intent(getApplicationContext(), RegularHome.class);
        } else if(backIntent.equals("More")) {
            goBackIntent = new Intent(getApplicationContext(), RegularMore.class);
        } else {
            return;
        }
        goBackIntent.putExtra("back_intent", backIntent);
        startActivity(goBackIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including the up arrow, is treated as back, since blank_menu adds no handled
        // items.
        onBackPressed();
        return true;
    }

    /**
     * Does nothing when a credential is saved. Otherwise it opens RegularSignIn with the source
     * "Blog", the post id, the back target and likePosition as extras.
     */
    public void requireSignIn(){
        if (credential == null){
            Intent goSignIn = new Intent(this, RegularSignIn.class);
            goSignIn.putExtra("string_intent", "Blog");
            goSignIn.putExtra("clicked_id", postId);
            goSignIn.putExtra("back_intent", backIntent);
            goSignIn.putExtra("Position", likePosition);
            startActivity(goSignIn);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ad view before the activity tears down its own state.
        adView.destroy();
        super.onDestroy();
    }
}
