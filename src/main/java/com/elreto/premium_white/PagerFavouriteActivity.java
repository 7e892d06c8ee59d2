/*
 * Runs the favourites viewer. onCreate sets up the banner, the custom title and the icon
 * listeners, reads LoadUrl, from and Position from the intent, and then queues the first
 * favourites page and the ad-slot request. Both page loaders share pageNumber and each adds one
 * before building its URL, so together they walk pages 1, 2, 3 and so on. Download, share and like
 * act on currentPage, an index into the parallel lists. Picasso targets and the like total live in
 * fields so that asynchronous results can find them, and the native ad passes through
 * loadNativeAd, pickNativeAd and bindNativeAd.
 */
package com.elreto.premium_white;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import app.net.RequestQueueProvider;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.ui.AdLoadedListener;
import app.ui.DeferredRunnable;
import app.ui.FacebookAdListener;
import app.ui.FavouriteAppListResponseListener;
import app.ui.FavouriteClickListener;
import app.ui.FavouriteErrorListener;
import app.ui.FavouriteFirstPageListener;
import app.ui.FavouriteJsonRequest;
import app.ui.FavouriteLoadClickListener;
import app.ui.FavouritePagerListener;
import app.ui.FavouriteResponseListener2;
import app.ui.FavouriteVolleyErrorListener;
import app.ui.ImagePagerAdapter;
import app.ui.OpenCommentListener;
import app.ui.OpenOwnAdListener;
import app.ui.PagerAdListener2;
import app.ui.PagerFavouriteClickListener;
import app.ui.PagerFavouriteJsonRequest;
import app.ui.PagerJsonRequest;
import app.ui.SaveBitmapTarget;
import app.ui.ShareImageCallback;
import app.ui.VolleyErrorListener4;
import app.util.AppUtils;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Shows the device's favourites full screen, one image a page, starting at the favourite tapped in
 * the grid, and loads them page by page. Each image can be liked, commented on, downloaded and
 * shared; an ad slot sits under the pager.
 */
public class PagerFavouriteActivity extends AppCompatActivity {

    /**
     * Static, so it can be reached through the class; each new instance replaces it, and
     * LoadFavouritesTask and onBackPressed read it.
     */
    public static ViewPager viewPager;
    public ImagePagerAdapter adapter;

    /**
     * Index-aligned: entry i of each list describes the same favourite. itemNumbers holds the
     * running numbers 1, 2, 3, ... and titles the post ids.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Sent as the PostId of a like, read at currentPage.
     */
    public List<String> postIds = new ArrayList<>();
    public List<String> itemNumbers = new ArrayList<>();
    /**
     * Like totals as text; a successful like overwrites the liked entry.
     */
    public List<String> likeCounts = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    public String rowPostId, rowImageUrl, totalRecords, rowLikes, adImageUrl, adTargetUrl, adItemType;
    /**
     * currentPage is the index of the favourite shown; download, share and like all read it.
     */
    public int itemCount, pageCount, currentPage;
    /**
     * The page to open at: the index of the favourite tapped in the grid.
     */
    public int position;
    /**
     * No starter of this screen passes them, so they stay null and the response listener's
     * searches for them are skipped.
     */
    public String postId, tempText;

    public View emptyView;
    public ProgressBar progressBar;
    /**
     * Shows the like total; LoadFavouritesTask changes it only if the liked page is still the
     * current item.
     */
    public TextView likeText;
    public ImageView adImage;
    private CardView cardView;
    private LinearLayout controlsLayout;
    /**
     * Private, so code outside the class reaches these through the static getters below.
     */
    private ImageView downloadIcon, likeIcon, commentIcon, shareIcon;
    /**
     * Set by pickNativeAd, which keeps the loaded ad referenced by the activity.
     */
    private UnifiedNativeAd nativeAd;

    /**
     * Destroyed in onDestroy.
     */
    public AdView adView;
    /**
     * likes holds the last total from sendLike and is never reset, so it carries over from one
     * like to the next.
     */
    public String loadUrl, from, likes;
    /**
     * The page of the favourites list last asked for; the first request asks for page 1.
     */
    public int pageNumber = 0;
    public String appListUrl = "https://service.example/api/GetAppListDetail.ashx";
    /**
     * Picasso keeps its targets only weakly, so the running download and share targets are held
     * here until their image arrives.
     */
    public Target saveTarget, shareTarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the framework refuses feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pager_favourite);
        // The result is ignored: loading below still goes ahead, and the check can only open the
        // network error screen.
        isNetworkAvailable();

        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Add device ID for testing
        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        // Load an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new FacebookAdListener(this)).build());

        TextView textView = new TextView(getApplicationContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText("Favourites");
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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title bar goes after a few seconds, leaving the image the whole screen.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredRunnable(this, getSupportActionBar()), 3000);

        Intent intent = getIntent();
        loadUrl = intent.getStringExtra("LoadUrl");
        from = intent.getStringExtra("from");
        // Defaults to 0, the first favourite, when no Position extra is passed.
        position = intent.getIntExtra("Position", 0);
        Log.i("LoadUrl", "L:" + loadUrl + " P:" + position);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        emptyView = findViewById(R.id.empty_view);
        controlsLayout = (LinearLayout) findViewById(R.id.controls_layout);
        downloadIcon = (ImageView) findViewById(R.id.fav_download);
        likeIcon = (ImageView) findViewById(R.id.fav_like);
        likeText = (TextView) findViewById(R.id.fav_like_count);
        commentIcon = (ImageView) findViewById(R.id.fav_comment);
        shareIcon = (ImageView) findViewById(R.id.fav_share);
        adImage = (ImageView) findViewById(R.id.ad_image);
        cardView = (CardView) findViewById(R.id.native_ad_card);

        downloadIcon.setOnClickListener(new PagerFavouriteClickListener(this));
        likeIcon.setOnClickListener(new FavouriteLoadClickListener(this));
        commentIcon.setOnClickListener(new OpenCommentListener(this));
        shareIcon.setOnClickListener(new FavouriteClickListener(this));
        adImage.setOnClickListener(new OpenOwnAdListener(this));

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(new FavouritePagerListener(this));

        // The first pages go to MemeListListener, which opens the pager at position; later pages
        // (loadFavourites) go to FavouriteResponseListener2.
        loadFirstPage(this);

        // The ad-slot request is independent of the favourites load and is queued right after it.
        refreshAdsEngine(this);
    }

    /**
     * Asks for the next page of the first load, up to the one that holds position
     * (FavouriteFirstPageListener).
     */
    public static void loadFirstPage(PagerFavouriteActivity activity) {
        // pageNumber starts at 0, so the first call asks for page 1 and each later call asks for
        // the next page.
        activity.pageNumber += 1;
        // The parameters are joined with '&', extending the query already in loadUrl, e.g. loadUrl
        // + "&productid=2&pageno=1".
        String url = activity.loadUrl + "&productid=2&pageno=" + activity.pageNumber;
        Log.i("URL_FAVOURITE_PAGER", url);
        RequestQueue queue = RequestQueueProvider.getRequestQueue(activity);

        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject();
        } catch (Exception e) {

        }
        // Every request here posts the same "{}" body.
        final String requestBody = jsonBody.toString();

        queue.add(new PagerFavouriteJsonRequest(activity, Request.Method.POST, url, new FavouriteFirstPageListener(activity), new FavouriteErrorListener(activity), requestBody));
    }

    /**
     * Asks for the next page of favourites; called when the pager rests on every 15th favourite.
     */
    public static void loadFavourites(PagerFavouriteActivity activity) {
        // Shares pageNumber with loadFirstPage, so if the first load reached page 3 this asks for
        // page 4.
        activity.pageNumber += 1;
        String url = activity.loadUrl + "&productid=2&pageno=" + activity.pageNumber;
        Log.i("URL_FAVOURITE_PAGER", url);
        RequestQueue queue = RequestQueueProvider.getRequestQueue(activity);

        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject();
        } catch (Exception e) {

        }
        final String requestBody = jsonBody.toString();

        // Same URL scheme as loadFirstPage; only the request and listener classes differ.
        queue.add(new FavouriteJsonRequest(activity, Request.Method.POST, url, new FavouriteResponseListener2(activity), new FavouriteVolleyErrorListener(activity), requestBody));
    }

    /**
     * Asks for the ad slot list; its reply shows the own-ad image or loads a native ad.
     */
    public static void refreshAdsEngine(PagerFavouriteActivity activity) {
        RequestQueue queue = RequestQueueProvider.getRequestQueue(activity);

        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject();
        } catch (Exception e) {

        }
        final String requestBody = jsonBody.toString();

        queue.add(new PagerJsonRequest(activity, Request.Method.POST, activity.appListUrl, new FavouriteAppListResponseListener(activity), new VolleyErrorListener4(activity), requestBody));
    }

    public static void loadNativeAd(PagerFavouriteActivity activity) {
        // Loads one Google native ad; the loaded ad goes to AdLoadedListener and ad events go to
        // PagerAdListener2.
        AdLoader adLoader = new AdLoader.Builder(activity, "YOUR_ADMOB_AD_UNIT_ID")
                .forUnifiedNativeAd(new AdLoadedListener(activity))
                .withAdListener(new PagerAdListener2(activity))
                .build();
        // A default AdRequest with no extra targeting.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void pickNativeAd(PagerFavouriteActivity activity, UnifiedNativeAd unifiedNativeAd) {
        // Keeps the ad in a field so the reference outlives the load callback.
        activity.nativeAd = unifiedNativeAd;
    }

    public static void bindNativeAd(PagerFavouriteActivity activity, UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        // Attaching the ad lets the SDK render it into adView and track its clicks.
        adView.setNativeAd(unifiedNativeAd);
    }

    public static CardView getCardView(PagerFavouriteActivity activity) {
        return activity.cardView;
    }

    public static LinearLayout getControlsLayout(PagerFavouriteActivity activity) {
        return activity.controlsLayout;
    }

    public static ImageView getDownloadIcon(PagerFavouriteActivity activity) {
        return activity.downloadIcon;
    }

    public static ImageView getLikeIcon(PagerFavouriteActivity activity) {
        return activity.likeIcon;
    }

    public static ImageView getCommentIcon(PagerFavouriteActivity activity) {
        return activity.commentIcon;
    }

    public static ImageView getShareIcon(PagerFavouriteActivity activity) {
        return activity.shareIcon;
    }

    /**
     * Shares the image shown now: Picasso loads it into ShareImageCallback.
     */
    public void shareCurrentImage() {
        // A new target each time replaces the held one. No permission is asked for here because
        // the PNG goes to the app's own external files folder.
        shareTarget = new ShareImageCallback(this);
        // currentPage must be a valid index of imageUrls.
        Picasso.get().load(imageUrls.get(currentPage)).into(shareTarget);
    }

    /**
     * Downloads the image shown now once the storage permission is granted; otherwise asks for it
     * and onRequestPermissionsResult downloads when it is given.
     */
    public void checkStoragePermission() {
        // Below API 23 the permission is granted at install, so the download starts at once.
        if (Build.VERSION.SDK_INT >= 23
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1; onRequestPermissionsResult does not check it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            downloadCurrentImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any grant of the first result starts a download, whatever the request code; a denial or
        // an empty array from a cancelled request does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadCurrentImage();
        }
    }

    public void downloadCurrentImage() {
        // A new SaveBitmapTarget each time, held in saveTarget until Picasso delivers the bitmap.
        saveTarget = new SaveBitmapTarget(this);
        Picasso.get().load(imageUrls.get(currentPage)).into(saveTarget);
    }

    /**
     * Adds the image to the device's gallery (MediaStore), off the main thread.
     */
    public void saveDownloadImage(final Bitmap bitmap) {
        // AsyncTask.execute uses the shared serial executor, so saves queue behind any other
        // AsyncTask work.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // insertImage returns the new image's content URL, or null if the insert failed;
                // either way it is only logged.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Meme_" + System.currentTimeMillis(), "Favourite");
                Log.i("TAG_IMAGE", "Gallery::--->" + path);
            }
        });
    }

    /**
     * Writes the image as JPEG (quality 90) to "Memes Directory" on external storage and has it
     * media-scanned, off the main thread.
     */
    public void saveBitmapAsJpeg(final Bitmap bitmap) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Encodes into memory first, so the file is opened only after compression has
                // finished.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                File memesDir = new File(Environment.getExternalStorageDirectory() + "/Memes Directory");
                if (!memesDir.exists()) {
                    memesDir.mkdirs();
                }
                try {
                    // The timestamp name makes every save a new file, e.g. Meme_<millis>.jpg, even
                    // for the same image.
                    File f = new File(memesDir, "Meme_" + System.currentTimeMillis() + ".jpg");
                    FileOutputStream fo = new FileOutputStream(f);
                    fo.write(bytes.toByteArray());
                    fo.close();
                    // Uses the application context because this runs after the call returns, when
                    // the activity may already be gone.
                    MediaScannerConnection.scanFile(getApplicationContext(),
                            new String[]{f.getPath()},
                            new String[]{"image/jpeg"}, null);
                    Log.i("TAG_IMAGE", "File Saved::--->" + f.getAbsolutePath());
                } catch (IOException e) {
                    // Errors are only logged; the user sees no message.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Writes the image to a new PNG in the app's pictures folder and returns its FileProvider uri,
     * or null if writing fails.
     */
    public Uri saveShareImage(Bitmap bitmap) {
        // Uses the meme viewer's static helper, so both screens write shares the same way under
        // the same FileProvider authority.
        return PagerActivity.saveShareUri(this, bitmap);
    }

    /**
     * Likes the favourite shown now: the post id is taken on the main thread, the like is sent in
     * doInBackground, and the new count is shown in onPostExecute.
     */
    public class LoadFavouritesTask extends AsyncTask<Void, Void, Void> {
        public int likeIndex;
        public String likePostId;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Read on the main thread before the background step, so the like goes to the
            // favourite shown at the tap even if the pager moves.
            likeIndex = currentPage;
            likePostId = postIds.get(likeIndex);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Blocks on the network, which is allowed because doInBackground runs on a worker
            // thread.
            sendLike(likePostId);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            likeIcon.setImageResource(R.drawable.like);
            Toast.makeText(getApplicationContext(), "Like Added", Toast.LENGTH_LONG).show();
            // If the like failed, likes keeps its previous value.
            if (likes != null) {
                likeCounts.set(likeIndex, likes);
                // Compares with the pager's current item rather than currentPage, so the text
                // changes only while that favourite is still on screen.
                if (likeIndex == viewPager.getCurrentItem()) {
                    likeText.setVisibility(View.VISIBLE);
                    likeText.setText(likes);
                }
            }
        }
    }

    /**
     * Blocking call: the meme viewer's like request; likes is set to the reply's new total.
     */
    public void sendLike(String likePostId) {
        String liked = PagerActivity.postLike(likePostId);
        // The write happens on the worker thread; AsyncTask guarantees that onPostExecute sees it
        // on the main thread.
        if (liked != null) {
            likes = liked;
        }
    }

    /**
     * Same test as the other screens: with neither mobile nor Wi-Fi up and one of them
     * DISCONNECTED, the network error screen is opened.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // CONNECTING on either network counts as up, so a network that is still starting does not
        // open the error screen.
        if (AppUtils.networkState(conMgr, 0) == NetworkInfo.State.CONNECTED
                || AppUtils.networkState(conMgr, 0) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(conMgr, 1) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(conMgr, 1) == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (AppUtils.networkState(conMgr, 0) == NetworkInfo.State.DISCONNECTED
                || AppUtils.networkState(conMgr, 1) == NetworkInfo.State.DISCONNECTED) {
            AppUtils.startActivityWithFlags(this, RegularNetworkError.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // Example: both networks SUSPENDED gives false without opening the error screen.
        return false;
    }

    /**
     * Opened from the grid ("from" = "Fav"): goes back to it, scrolled to the favourite shown
     * last (ActivityFavourite reads "Position").
     */
    @Override
    public void onBackPressed() {
        if ("Fav".equals(from)) {
            Intent goBackIntent = new Intent(getApplicationContext(), ActivityFavourite.class);
            // The index sent is the pager's current item at the moment back is pressed.
            goBackIntent.putExtra("Position", viewPager.getCurrentItem());
            goBackIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(goBackIntent);
        }
        // Runs for every starter; only when started from "Fav" is the grid opened first.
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
        // Every menu item, including the action bar home button, acts as back.
        onBackPressed();
        return true;
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy so the ad SDK releases its resources.
        adView.destroy();
        super.onDestroy();
    }
}
