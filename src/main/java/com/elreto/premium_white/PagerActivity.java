/*
 * Runs a full-screen meme viewer. onCreate builds the ad banner, a custom action-bar title and the
 * icon listeners, takes the list URL from the intent or the saved filter preferences, and then
 * queues the first page, whose reply fills the pager. loadNextPage and loadFilteredPage append
 * later pages by advancing page. Like, favourite, download and share all act on currentIndex, so
 * the parallel lists must hold that index. Download and share first get the storage permission and
 * resume through onRequestPermissionsResult, and their Picasso targets are held in fields until
 * the bitmap arrives.
 */
package com.elreto.premium_white;

import app.net.RequestQueueProvider;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import app.ui.DownloadCallback;
import app.ui.ErrorResponseListener;
import app.ui.ExecuteTaskClickListener;
import app.ui.FavouriteResponseListener;
import app.ui.ImagePagerAdapter;
import app.ui.JsonBodyRequest;
import app.ui.OpenCommentClickListener;
import app.ui.PagerAdListener;
import app.ui.PagerCallbackStub;
import app.ui.PagerErrorListener;
import app.ui.PagerErrorListener2;
import app.ui.PagerErrorListener3;
import app.ui.PagerFilterClickListener;
import app.ui.PagerJsonBodyRequest;
import app.ui.PagerJsonPostRequest;
import app.ui.PagerJsonRequest2;
import app.ui.PagerJsonRequest3;
import app.ui.PagerNavigateListener;
import app.ui.PagerPageChangeListener;
import app.ui.PagerRefreshClickListener;
import app.ui.PagerResponseListener;
import app.ui.PagerStaticActionListener;
import app.ui.PagerSubcategoryListener;
import app.ui.PagerVolleyErrorListener;
import app.ui.ShareImageListener;
import app.ui.SubCategoryResponseListener;
import app.ui.TaskRunnable;
import app.util.AppUtils;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The memes viewer: a vertical pager over the meme images, fetched 15 a page (all memes, or the
 * ones FilterActivity chose), with download, like, comments, share and favourite for the meme
 * shown. The lists below run in step: index i of each is the meme on page i.
 */
public class PagerActivity extends AppCompatActivity {

    /**
     * Static accessors that take the activity as an argument, used by the response listeners.
     */
    public static ImageView getDownloadIcon(PagerActivity activity) {
        return activity.downloadIcon;
    }

    public static ImageView getLikeIcon(PagerActivity activity) {
        return activity.likeIcon;
    }

    public static ImageView getCommentIcon(PagerActivity activity) {
        return activity.commentIcon;
    }

    public static ImageView getShareIcon(PagerActivity activity) {
        return activity.shareIcon;
    }

    public static ImageView getFavouriteIcon(PagerActivity activity) {
        return activity.favouriteIcon;
    }

    public static LinearLayout getControlsLayout(PagerActivity activity) {
        return activity.controlsLayout;
    }

    /**
     * The pager of the screen shown last; the listeners reach it through the class.
     */
    public static ViewPager pager;

    public ImagePagerAdapter adapter;

    /**
     * Passed to Picasso by download and share at currentIndex, so it needs an entry for every page
     * the pager can show.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Sent as PostId by the like request and used in the download file name.
     */
    public List<String> likePostIds = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * Each meme's like total as text; LoadMemesTask overwrites entry i with the server's new total
     * after a successful like.
     */
    public List<String> likeCounts = new ArrayList<>();
    /**
     * Read at currentIndex by sendFavorite for the favourite request's postid.
     */
    public ArrayList<String> postIds = new ArrayList<>();

    /**
     * Values of the row being read by a response listener: postid, Likes, the image URL and
     * totalrecords.
     */
    public String rowPostId, rowLikes, rowImageUrl, totalRecords;

    /**
     * currentIndex is the page shown. loadedCount counts the memes loaded (the titles are its
     * running values "1", "2", ...), pageNumber is the title of the page shown and currentPage the
     * page (1-based) that a next-page response selects again.
     */
    public int currentIndex = 0, currentPage, loadedCount = 0, pageNumber;

    /**
     * The last page requested from the server; the first request asks for page 1.
     */
    public int page = 1;

    /**
     * "filter" when FilterActivity started this screen; postId is the image URL of the meme a push
     * opens; backIntent is "Home" when opened from Home.
     */
    public String fromIntent, postId, backIntent;

    /**
     * The memes URL is urlFilterOne + page number + urlFilterTwo.
     */
    public String urlFilterOne = "https://api.example/api/home-screen-listingv2.ashx?channelYid=YOUR_CHANNEL_ID&productid=1&pageno=", urlFilterTwo = "";

    /**
     * Shows the like total of the page shown; LoadMemesTask changes it only while the liked page
     * is still on screen.
     */
    public TextView likeText;
    public View emptyView;
    public ProgressBar progressBar;
    /**
     * Private, so code outside the class reaches these through the static getters above.
     */
    private ImageView downloadIcon, likeIcon, commentIcon, shareIcon, favouriteIcon, filterIcon;
    private LinearLayout controlsLayout;

    /**
     * Destroyed in onDestroy.
     */
    public AdView bannerAd;
    /**
     * Created during construction with this activity; the banner load in onCreate passes it to the
     * ad SDK.
     */
    public AdListener adListener = new PagerAdListener(this);

    /**
     * Picasso keeps its targets weakly, so the two are held here until their image arrives.
     */
    public DownloadCallback downloadCallback = new DownloadCallback(this);
    public ShareImageListener shareImageListener = new ShareImageListener(this);

    /**
     * Request codes of the storage permission: the answer goes on with the action that asked.
     */
    public static final int DOWNLOAD_REQUEST = 1, SHARE_REQUEST = 2;

    /**
     * Where the download of the shown meme is written (saveDownloadUri picks it).
     */
    public Uri downloadUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before setContentView because the framework rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must precede every findViewById below, which would otherwise find no views.
        setContentView(R.layout.activity_pager);

        // Called for its side effect: it opens RegularNetworkError when a connection is down.
        isNetworkAvailable();

        // The banner is created and added to its container before loading, so the ad has a view to
        // fill.
        bannerAd = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        RelativeLayout container = (RelativeLayout) findViewById(R.id.banner_container);
        container.addView(bannerAd);
        // Registers the device hash before loadAd so that requests from that device receive test
        // ads.
        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(adListener).build());

        // Starts the Google ads SDK; its completion callback goes to PagerCallbackStub.
        MobileAds.initialize(this, new PagerCallbackStub(this));

        // Builds the action-bar title in code: bold asset font, 20sp, blue text.
        TextView textView = new TextView(getApplicationContext());
        LinearLayout.LayoutParams title_para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(title_para);

        // The font file must be present in assets; createFromAsset throws when it is not found.
        Typeface font = Typeface.createFromAsset(getAssets(), "WorkSans-Bold.ttf");

        textView.setTypeface(font);
        textView.setText("Memes");
        textView.setTextSize(20);
        textView.setTextColor(Color.parseColor("#FF0099CC"));

        // Show the custom title view in the action bar
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textView);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_blue);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The memes then get the whole screen.
        new Handler().postDelayed(new TaskRunnable(this, getSupportActionBar()), 3000);

        // Reads the extras that decide back navigation, the list URL and which meme to open.
        Intent intent = getIntent();
        backIntent = intent.getStringExtra("back_intent");
        fromIntent = intent.getStringExtra("from_intent");
        // A push names its meme by the image URL (MypostId); the listeners open that page.
        postId = intent.getStringExtra("MypostId");
        // A non-null from_intent means the URL parts come from the extras, and the saved
        // preferences are not read.
        if (fromIntent != null) {
            urlFilterOne = intent.getStringExtra("UrlFilterOne");
            urlFilterTwo = intent.getStringExtra("UrlFilterTwo");
        } else {
            // The language FilterActivity saved last ("Filter" preferences) also applies here;
            // without one, all memes.
            SharedPreferences filter = getSharedPreferences("Filter", MODE_PRIVATE);
            // getString falls back to the current field value, so with nothing saved the default
            // URL stays and page 1 is urlFilterOne + "1" + "".
            urlFilterOne = filter.getString("URL_INTENT_ONE", urlFilterOne);
            urlFilterTwo = filter.getString("URL_INTENT_TWO", urlFilterTwo);
        }

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        emptyView = findViewById(R.id.empty_view);
        controlsLayout = (LinearLayout) findViewById(R.id.controls_layout);
        likeText = (TextView) findViewById(R.id.meme_like_count);

        downloadIcon = (ImageView) findViewById(R.id.meme_download);
        likeIcon = (ImageView) findViewById(R.id.meme_like);
        commentIcon = (ImageView) findViewById(R.id.meme_comment);
        shareIcon = (ImageView) findViewById(R.id.meme_share);
        favouriteIcon = (ImageView) findViewById(R.id.meme_favourite);
        filterIcon = (ImageView) findViewById(R.id.meme_filter);

        downloadIcon.setOnClickListener(new PagerRefreshClickListener(this));
        likeIcon.setOnClickListener(new ExecuteTaskClickListener(this));
        commentIcon.setOnClickListener(new OpenCommentClickListener(this));
        shareIcon.setOnClickListener(new PagerNavigateListener(this));
        favouriteIcon.setOnClickListener(new PagerStaticActionListener(this));
        filterIcon.setOnClickListener(new PagerFilterClickListener(this));

        // Assigning the static field makes the pager reachable through the class; a later
        // PagerActivity replaces it.
        pager = (ViewPager) findViewById(R.id.pager);
        pager.addOnPageChangeListener(new PagerPageChangeListener(this));

        // Queued only after urlFilterOne and urlFilterTwo are settled above, because the request
        // URL is built from them.
        loadFirstPage();
    }

    /**
     * Requests page 1: FilterActivity's choice with SubCategoryResponseListener, otherwise with
     * PagerSubcategoryListener. Both fill the pager, toast "<total> Memes" and open postId's page.
     */
    public final void loadFirstPage() {
        // page is still 1 here, so with an empty urlFilterTwo the URL ends in pageno=1.
        String url = urlFilterOne + page + urlFilterTwo;
        Log.i("URL_MEMES", url);
        RequestQueue queue = RequestQueueProvider.getRequestQueue(this);

        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject();

        } catch (Exception e) {

        }
        // The body is an empty JSON object, "{}".
        final String requestBody = jsonBody.toString();

        // The two branches differ only in their request, response and error listener classes; URL,
        // method and body are the same.
        if (fromIntent != null) {
            queue.add(new PagerJsonRequest3(this, com.android.volley.Request.Method.POST, url, new SubCategoryResponseListener(this), new PagerErrorListener2(this), requestBody));
        } else {
            queue.add(new PagerJsonRequest2(this, com.android.volley.Request.Method.POST, url, new PagerSubcategoryListener(this), new PagerErrorListener(this), requestBody));
        }
    }

    /**
     * Requests the page after the last one loaded. PagerResponseListener appends it and selects
     * the meme shown now (currentPage) again.
     */
    public static void loadNextPage(PagerActivity activity) {
        // Saved now because the pager may move before the reply arrives.
        activity.currentPage = activity.pageNumber;
        // page is advanced before the URL is built, so once page 1 has loaded this asks for
        // pageno=2.
        activity.page += 1;
        String url = activity.urlFilterOne + activity.page + activity.urlFilterTwo;
        Log.i("URL_MEMES", url);

        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject();

        } catch (Exception e) {

        }
        // Every request in this class posts the same "{}" body.
        final String requestBody = jsonBody.toString();

        PagerJsonBodyRequest request = new PagerJsonBodyRequest(activity, com.android.volley.Request.Method.POST, url, new PagerResponseListener(activity), new PagerErrorListener3(activity), requestBody);
        RequestQueueProvider.getRequestQueue(activity).add(request);
    }

    /**
     * loadNextPage for the memes FilterActivity chose.
     */
    public static void loadFilteredPage(PagerActivity activity) {
        // Same bookkeeping as loadNextPage; only the request and error listener classes differ,
        // and the reply still goes to PagerResponseListener.
        activity.currentPage = activity.pageNumber;
        activity.page += 1;
        String url = activity.urlFilterOne + activity.page + activity.urlFilterTwo;
        Log.i("URL_FILTER", url);

        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject();

        } catch (Exception e) {

        }
        final String requestBody = jsonBody.toString();

        PagerJsonPostRequest request = new PagerJsonPostRequest(activity, com.android.volley.Request.Method.POST, url, new PagerResponseListener(activity), new PagerVolleyErrorListener(activity), requestBody);
        RequestQueueProvider.getRequestQueue(activity).add(request);
    }

    /**
     * Adds the meme shown to this device's favourites (keyed by ANDROID_ID); the listener toasts
     * "Added To Favourite".
     */
    public static void sendFavorite(PagerActivity activity) {
        // ANDROID_ID is sent as the pdsafasksdafklasdfjkasdfadf parameter, which ties the
        // favourite to this device.
        String android_id = Settings.Secure.getString(activity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // currentIndex must be a valid index of postIds when the favourite icon is tapped.
        String url = "https://api.example/api/myfav.ashx?pdsafasksdafklasdfjkasdfadf=" + android_id + "&productid=1&postid=" + activity.postIds.get(activity.currentIndex) + "&channelYid=YOUR_CHANNEL_ID&channelid=1";
        Log.i("URL_FAVOURITE", url);

        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject();

        } catch (Exception e) {

        }
        final String requestBody = jsonBody.toString();

        JsonBodyRequest request = new JsonBodyRequest(activity, com.android.volley.Request.Method.POST, url, new FavouriteResponseListener(activity), new ErrorResponseListener(activity), requestBody);
        RequestQueueProvider.getRequestQueue(activity).add(request);
    }

    /**
     * Download: loads the meme shown into DownloadCallback, once the storage permission is there.
     */
    public void downloadCurrentImage() {
        // Without the permission it asks for it and returns; onRequestPermissionsResult calls this
        // again with DOWNLOAD_REQUEST once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, DOWNLOAD_REQUEST);
            return;
        }
        // The same held downloadCallback serves every download; Picasso delivers the bitmap to it
        // asynchronously.
        Picasso.get().load(imageUrls.get(currentIndex)).into(downloadCallback);
    }

    /**
     * Share: asks for the storage permission when it is missing, then loads the meme shown into
     * ShareImageListener, which hands it to the share chooser.
     */
    public void shareCurrentImage() {
        // Same permission gate as download but with SHARE_REQUEST, so a grant resumes sharing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SHARE_REQUEST);
            return;
        }
        Picasso.get().load(imageUrls.get(currentIndex)).into(shareImageListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result from a cancelled request, or a denial, does nothing; only the first
        // result is checked because each request asks for one permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The request code picks which action to resume; any other code is ignored.
            if (requestCode == DOWNLOAD_REQUEST) {
                downloadCurrentImage();
            } else if (requestCode == SHARE_REQUEST) {
                shareCurrentImage();
            }
        }
    }

    /**
     * Picks the file of the download, "Memes Directory/Meme_<post id>.jpg" beside the editors'
     * saves, and keeps its uri for saveBitmapToStorage.
     */
    public void saveDownloadUri(Bitmap bitmap) {
        // Writes under the shared external storage root, which needs the write permission checked
        // in downloadCurrentImage.
        File memesDir = new File(Environment.getExternalStorageDirectory() + "/Memes Directory");
        if (!memesDir.exists()) {
            memesDir.mkdirs();
        }
        // The name depends only on the like post id, so downloading the same meme twice targets
        // the same file, e.g. Meme_42.jpg for id 42.
        downloadUri = Uri.fromFile(new File(memesDir, "Meme_" + likePostIds.get(currentIndex) + ".jpg"));
        Log.i("DOWNLOAD_URI", "U:" + downloadUri);
    }

    /**
     * Writes the bitmap as a JPEG (quality 90) to downloadUri and has the media scanner add it to
     * the gallery.
     */
    public void saveBitmapToStorage(Bitmap bitmap) {
        try {
            // downloadUri is null until saveDownloadUri has run, so that call must come first.
            FileOutputStream out = new FileOutputStream(downloadUri.getPath());
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // Scanning after the stream is closed makes the finished file visible to gallery apps.
            MediaScannerConnection.scanFile(this, new String[]{downloadUri.getPath()}, new String[]{"image/jpeg"}, null);
        } catch (IOException e) {
            // A write error is only logged; no message or retry follows.
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap to a new PNG under getExternalFilesDir(Pictures) and returns its
     * FileProvider uri, or null if writing fails.
     */
    public Uri saveShareUri(Bitmap bitmap) {
        return saveShareUri(this, bitmap);
    }

    /**
     * The same for any screen that shares an image (the favourites pager too).
     */
    public static Uri saveShareUri(Context context, Bitmap bitmap) {
        Uri uri = null;
        try {
            // The timestamp gives each share its own file, so a share still being read is never
            // overwritten; the files are not deleted here.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();

            // The authority must match a FileProvider declared for the app and the folder must be
            // in its configured paths, or getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(
                    context,
                    "com.elreto.premium_white.fileprovider",
                    file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when writing failed, so callers must check it before sharing.
        return uri;
    }

    /**
     * Blocking call: the blog's multipart like request (PostId, strmode "2") for a meme; returns the
     * post's new like total, or null when the like failed.
     */
    public static String postLike(String likePostId) {
        String likes = null;
        // A new client for each call. The request runs on the calling thread, so this must not be
        // called on the main thread, where Android throws NetworkOnMainThreadException.
        OkHttpClient okHttpClient = new OkHttpClient();
        // PostId is the meme's like id; the other form values are fixed.
        MultipartBody form = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("PostId", likePostId)
                .addFormDataPart("UserId", "1")
                .addFormDataPart("channelYid", "QGih9WmfCWrA")
                .addFormDataPart("strmode", "2")
                .build();
        Request request = new Request.Builder()
                .url(RequestQueueProvider.rewriteUrl("https://blog-api.example/api/postinformation.ashx"))
                .method("POST", form)
                .build();
        try {
            // execute blocks until the whole reply has been read.
            String resObj = okHttpClient.newCall(request).execute().body().string();
            Log.d("Like_Response : ", resObj);
            JSONArray jsonArray = new JSONObject(resObj).getJSONObject("data").getJSONArray("applist");
            // If applist has several rows the last row's Likes is kept; an empty applist leaves
            // likes null.
            for (int i = 0; i < jsonArray.length(); i++) {
                likes = jsonArray.getJSONObject(i).getString("Likes");
            }
        } catch (IOException | JSONException e) {
            // Network and parse errors are logged and give null, which callers treat as a failed
            // like.
            e.printStackTrace();
        }
        return likes;
    }

    /**
     * Likes the meme shown: the multipart POST of the blog's like (strmode 2) runs in the
     * background; the new total and the toast follow on the main thread.
     */
    public class LoadMemesTask extends AsyncTask<Void, Void, String> {

        public int index;
        public String likePostId;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Taken on the main thread before the background step, so a swipe during the request
            // still updates the meme that was liked.
            index = currentIndex;
            likePostId = likePostIds.get(index);
        }

        /**
         * Returns the post's new like total, or null when the like failed.
         */
        @Override
        public String doInBackground(Void... voids) {
            // Runs on a worker thread, which postLike needs because it blocks on the network.
            return postLike(likePostId);
        }

        @Override
        public void onPostExecute(String likes) {
            super.onPostExecute(likes);
            // A failed like shows nothing: no count change and no toast.
            if (likes == null) {
                return;
            }
            // likeCounts keeps the new total even when the pager has moved to another page.
            likeCounts.set(index, likes);
            // pager is the static field, so this compares against the pager of the most recently
            // created viewer.
            if (pager.getCurrentItem() == index) {
                likeText.setVisibility(View.VISIBLE);
                likeText.setText(likes);
            }
            Toast toast = Toast.makeText(getApplicationContext(), "Like Added", Toast.LENGTH_SHORT);
            // Centred, then moved 500 pixels down by the y offset.
            toast.setGravity(Gravity.CENTER, 0, 500);
            toast.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Opened from Home's memes strip: back goes to Home; from anywhere else it just closes.
        if ("Home".equals(backIntent)) {
            // CLEAR_TOP removes the activities above RegularHome when it is already in the task.
            Intent home = new Intent(getApplicationContext(), RegularHome.class);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
        // Runs in both cases, so this screen never stays behind Home.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        getMenuInflater().inflate(R.menu.blank_menu, paramMenu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        // Every menu item, including the back arrow, leads back.
        onBackPressed();
        return true;
    }

    public final boolean isNetworkAvailable() {
        // Network type 0 is mobile and 1 is Wi-Fi. Either one connected or connecting counts as
        // available.
        ConnectivityManager cm = (ConnectivityManager) getSystemService("connectivity");
        // Example: mobile DISCONNECTED and Wi-Fi CONNECTED returns true here, so no error screen
        // opens.
        if ((AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTED) || (AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTING) || (AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTING) || (AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTED)) {
            return true;
        }
        // The error screen opens only when at least one network reports DISCONNECTED.
        if ((AppUtils.networkState(cm, 0) == NetworkInfo.State.DISCONNECTED) || (AppUtils.networkState(cm, 1) == NetworkInfo.State.DISCONNECTED)) {
            AppUtils.startActivityWithFlags(this, RegularNetworkError.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // Reached when neither network matches the states above, e.g. both SUSPENDED, giving false
        // without opening the error screen.
        return false;
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy so the ad SDK releases its resources
        // while the activity still exists.
        bannerAd.destroy();
        super.onDestroy();
    }
}
