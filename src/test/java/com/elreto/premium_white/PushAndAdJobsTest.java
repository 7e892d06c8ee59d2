/*
 * Robolectric tests that drive the app's push-message service and its in-house ad page through the
 * real screens. Each test starts the shared AppHost before it runs and stops it afterwards. It
 * then starts the app and feeds the service data messages built by push(). It checks what the
 * platform recorded: the notification posted under id 1, SharedPreferences strings, and the
 * activities launched, which AppHost.follow picks up in order. The ad tests walk from Settings to
 * a favourite's full-screen pager and into RegularOwnAd, where they check the WebView load and its
 * progress dialog. Image and page addresses come from AppHost.server.
 */
package com.elreto.premium_white;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.elreto.premium_white.AppHost.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** Issue 13: push notifications (J51) and the in-house ad page (J52). */
@RunWith(RobolectricTestRunner.class)
public class PushAndAdJobsTest {

    /**
     * Runs before every test so that each test begins from a freshly started AppHost, which
     * tearDown stops again.
     */
    @Before
    public void setUp() {
        AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.stop();
    }

    /** FCM's part: the data message a push sends. */
    static RemoteMessage push(String title, String content, String imageUrl) {
        // Only data entries are set. The no-image case in tapTargetFromTheImageUrl builds its own
        // message instead, so that the imageUrl key is absent rather than set.
        return new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("title", title).addData("content", content).addData("imageUrl", imageUrl).build();
    }

    static MyFirebaseMessagingService service() {
        // create() runs the service's onCreate. Each call makes a new instance, so no service
        // object is shared between messages.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    static Notification posted() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads only the notification with id 1 and returns null if none is posted. Tests that
        // post twice cancel all notifications first so they read the later one.
        return shadowOf(nm).getNotification(1);
    }

    static String pref(String file, String key) {
        // The "" default means a missing key compares unequal to both "true" and "false" instead
        // of giving null.
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    /** The user taps the notification: the system sends its content intent. */
    static void tapNotification(Notification notification) throws Exception {
        // Sending the PendingIntent starts its activity just as the system would, and the tests
        // then collect that activity with AppHost.follow.
        notification.contentIntent.send();
    }

    /**
     * FCM's part of a new token: the instance-id library stores the token FCM gave it, then hands it
     * to the service (onNewToken).
     */
    static void storeToken(String token) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Store is reached by name and its members are opened with setAccessible, because the
        // class is not part of the library's public API.
        Class<?> store = Class.forName("com.google.firebase.iid.Store");
        Method save = store.getMethod("saveToken", String.class, String.class, String.class, String.class, String.class);
        save.setAccessible(true);
        // The versionCode stored with the token is the app's own installed version.
        String appVersion = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        String sender = FirebaseApp.getInstance().getOptions().getGcmSenderId();
        java.lang.reflect.Constructor<?> create = store.getConstructor(Context.class);
        create.setAccessible(true);
        // Arguments follow saveToken's five string parameters in order: the first left empty, the
        // sender id of the default FirebaseApp, scope "*", the token, and the version.
        save.invoke(create.newInstance(app), "", sender, "*", token, appVersion);
    }

    /** J51: a new token subscribes to the topic "all". */
    @Test
    public void newTokenSubscribesToAll() throws Exception {
        AppHost.startApp();
        // The token is stored before onNewToken is called, in the same order as the comment above
        // storeToken.
        storeToken("token-1");
        service().onNewToken("token-1");
        // Polls for up to ten seconds until the gms appid preferences hold a queued operation
        // containing S!all.
        assertTrue(AppHost.idleUntil(() -> pref("com.google.android.gms.appid", "topic_operation_queue").contains("S!all"), 10000));
    }

    /** J51: with push on (first run) a meme push posts a notification with its image; its tap opens that meme. */
    @Test
    public void memePushPostsNotificationThatOpensTheMeme() throws Exception {
        AppHost.startApp();
        // On first run push is on, and it is stored as the string "true" in PREFS_NAME.
        assertEquals("true", pref("PREFS_NAME", "push"));
        // The image is served by AppHost.server, so its download succeeds and the notification
        // carries a big picture.
        String image = AppHost.server.baseUrl() + "/img/post-35.png";
        service().onMessageReceived(push("New meme", "Have a look", image));

        Notification notification = posted();
        assertEquals("New meme", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Have a look", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));

        tapNotification(notification);
        PagerActivity memes = AppHost.follow(PagerActivity.class);
        // Worked example: the tap intent carries the whole image URL as MypostId and its last path
        // segment, post-35.png, as MyImageUrl.
        assertEquals(image, memes.getIntent().getStringExtra("MypostId"));
        assertEquals("post-35.png", memes.getIntent().getStringExtra("MyImageUrl"));
        assertTrue(AppHost.idleUntil(() -> memes.adapter != null && memes.adapter.getCount() > 0, 10000));
        // Once the pager has loaded, its current page must be the pushed image and not simply the
        // first meme.
        assertEquals(image, memes.imageUrls.get(PagerActivity.pager.getCurrentItem()));
    }

    /** J51: with push turned off in Settings > Notifications no notification is posted. */
    @Test
    public void pushTurnedOffPostsNothing() {
        RegularHome home = AppHost.startApp();
        // The path to the switch is the Settings menu item, then the notification button on
        // RegularMore, then the switch on RegularNotification.
        shadowOf(home).clickMenuItem(R.id.settings);
        RegularMore more = AppHost.follow(RegularMore.class);
        more.notificationButton.performClick();
        RegularNotification notifications = AppHost.follow(RegularNotification.class);
        notifications.notificationSwitch.performClick();
        assertEquals("false", pref("PREFS_NAME", "push"));

        service().onMessageReceived(push("New meme", "Have a look", AppHost.server.baseUrl() + "/img/post-35.png"));
        // Null here means that no notification with id 1 was ever posted.
        assertNull(posted());
    }

    /**
     * J51 rule: the tap target comes from the image URL split on "/": a YouTube thumbnail
     * (…/vi/<id>/…) opens the player on that video; any other image, an address with fewer than
     * five parts, or none, the meme viewer.
     */
    @Test
    public void tapTargetFromTheImageUrl() throws Exception {
        AppHost.startApp();
        // The YouTube thumbnail shape on the stand-in's address: its download fails softly (404).
        String thumbnail = AppHost.server.baseUrl() + "/vi/5KHXe3PYiGc/hqdefault.jpg";
        service().onMessageReceived(push("New video", "Watch it", thumbnail));
        Notification notification = posted();
        assertNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        tapNotification(notification);
        RegularPlayVideo player = AppHost.follow(RegularPlayVideo.class);
        // The segment after vi in the thumbnail path becomes the Video extra, which here is
        // 5KHXe3PYiGc.
        assertEquals("5KHXe3PYiGc", player.getIntent().getStringExtra("Video"));
        assertEquals("Noti", player.getIntent().getStringExtra("From"));
        // A second RegularPlayVideo follows, and this one carries the video's title.
        RegularPlayVideo video = AppHost.follow(RegularPlayVideo.class);
        assertEquals("The lost umbrella", video.getIntent().getStringExtra("Title"));

        ((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Worked example: "/a.png" on the base address splits into fewer parts than a thumbnail's
        // path, so the meme viewer opens with a.png as MyImageUrl.
        service().onMessageReceived(push("Short", "Too short", AppHost.server.baseUrl() + "/a.png"));
        tapNotification(posted());
        assertEquals("a.png", AppHost.follow(PagerActivity.class).getIntent().getStringExtra("MyImageUrl"));
        // With no imageUrl key, a notification is still posted, and its tap opens the meme viewer
        // without a MypostId.
        service().onMessageReceived(new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("title", "No image").addData("content", "Just text").build());
        assertEquals("No image", posted().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        tapNotification(posted());
        assertNull(AppHost.follow(PagerActivity.class).getIntent().getStringExtra("MypostId"));
    }

    /**
     * J52: from Settings > My favourites, a favourite's full-screen page shows the in-house ad; its
     * tap opens the ad page, which loads the target with 'Please wait' until the page is in.
     */
    @Test
    public void ownAdOpensItsPage() {
        RegularHome home = AppHost.startApp();
        // a favourite first: Memes, the heart on the meme shown
        shadowOf(home).clickMenuItem(R.id.memes);
        PagerActivity memes = AppHost.follow(PagerActivity.class);
        assertTrue(AppHost.idleUntil(() -> memes.adapter != null && memes.adapter.getCount() > 0, 10000));
        memes.findViewById(R.id.meme_favourite).performClick();
        // The toast confirms that the favourite was stored before the test leaves the meme screen.
        assertTrue(AppHost.idleUntil(() -> "Added To Favourite".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // Settings is opened again through the home activity's menu.
        shadowOf(home).clickMenuItem(R.id.settings);
        RegularMore more = AppHost.follow(RegularMore.class);
        more.blogButton.performClick();
        ActivityFavourite favourites = AppHost.follow(ActivityFavourite.class);
        RecyclerView grid = favourites.recyclerView;
        // The test waits until row 0 is laid out, because tap needs a view at that position.
        assertTrue(AppHost.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0
                && grid.getLayoutManager().findViewByPosition(0) != null, 10000));
        tap(grid, 0);
        PagerFavouriteActivity pager = AppHost.follow(PagerFavouriteActivity.class);
        // The ad counts as ready only when its image is visible and its target URL has been set.
        assertTrue(AppHost.idleUntil(() -> pager.adImage.getVisibility() == View.VISIBLE && pager.adTargetUrl != null, 10000));

        pager.adImage.performClick();
        RegularOwnAd ad = AppHost.follow(RegularOwnAd.class);
        String target = AppHost.server.baseUrl() + "/api/aboutus.html";
        assertEquals(target, ad.getIntent().getStringExtra("targeturl"));
        // The target is loaded into the WebView as soon as the ad page starts.
        assertEquals(target, shadowOf(ad.view).getLastLoadedUrl());
        // The most recent dialog is the 'Please wait' progress dialog shown during the load.
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // the WebView's part: the page is in
        shadowOf(ad.view).getWebViewClient().onPageFinished(ad.view, target);
        assertFalse(wait.isShowing());
        // A successful load leaves the ad page open.
        assertFalse(ad.isFinishing());
    }

    /** J52 branch: a target that is not http/https (or none) closes the ad page at once. */
    @Test
    public void ownAdWithOtherTargetCloses() {
        // Three cases are tried: a market scheme, a javascript scheme, and no target at all.
        for (String target : new String[] {"market://details?id=x", "javascript:alert(1)", null}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegularOwnAd.class).putExtra("targeturl", target);
            RegularOwnAd ad = Robolectric.buildActivity(RegularOwnAd.class, intent).setup().get();
            // The target is used as the assertion message, and the null case prints as "null".
            assertTrue(String.valueOf(target), ad.isFinishing());
            assertNull(shadowOf(ad.view).getLastLoadedUrl());
            // The page closes without loading anything or leaving the progress dialog showing.
            assertFalse(ad.progressDialog.isShowing());
        }
    }
}
