/*
 * Exercises the memes viewer, its filter screen, and the favourites grid and full-screen pager,
 * reached from Home's menu. The helpers act for the finger and the system. They dispatch
 * DOWN/MOVE/UP touch events to pagers and lists, and step the looper in 16 ms frames so ViewPager
 * smooth scrolls finish. They answer permission requests through the activity's own result
 * dispatch, and they read the chooser a share opens. openMemes sets the shared static home, which
 * openFavourites reads, so openMemes or a direct assignment must run first. useMoreData rewrites
 * the backend's data and restarts the server, so it has to run before the app starts.
 */
package com.elreto.premium_white;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;

import app.ui.FavouriteAppListResponseListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import backend.BackendServer;

/** Issue 10: the memes viewer, its filter, and the favourites (J21-J30). */
@RunWith(RobolectricTestRunner.class)
public class MemeJobsTest {

    /**
     * The only permission the download and share requests are expected to ask for;
     * answerPermission checks for it.
     */
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Before
    public void setUp() {
        // Paired with AppHost.stop in tearDown, so every test starts from a newly started host.
        AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.stop();
    }

    // ------------------------------------------------------------------ the user's part

    /** Home, where the app's start leads. */
    private static RegularHome home;

    /** Opens the memes viewer from Home's menu and waits for its first page. */
    private static PagerActivity openMemes() {
        home = AppHost.startApp();
        return memesFrom(home);
    }

    private static PagerActivity memesFrom(RegularHome home) {
        // Opens the viewer through Home's menu item, which is also the plain entry used after a
        // filter has been saved.
        shadowOf(home).clickMenuItem(R.id.memes);
        PagerActivity memes = AppHost.follow(PagerActivity.class);
        // A non-null adapter means the first page of memes has arrived.
        assertTrue(AppHost.idleUntil(() -> memes.adapter != null, 10000));
        return memes;
    }

    /** A swipe over a pager: up (vertical pager) or to the left (horizontal). */
    private static void swipe(ViewPager pager, boolean vertical) {
        // The gesture runs from 80% to 20% of the pager's size along one axis; on a 1000 px high
        // pager, y goes 800, 500, 200 over 100 ms.
        float w = pager.getWidth(), h = pager.getHeight();
        long t = SystemClock.uptimeMillis();
        float[][] points = vertical
                ? new float[][] {{w / 2, h * 0.8f}, {w / 2, h * 0.5f}, {w / 2, h * 0.2f}}
                : new float[][] {{w * 0.8f, h / 2}, {w * 0.5f, h / 2}, {w * 0.2f, h / 2}};
        // The events go down, move, up in that order; without the move, the pager sees a tap
        // instead of a drag.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // All three events share down time t; their event times are 0, 50 and 100 ms after it,
            // which gives the pager a velocity to fling with.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i], points[i][0], points[i][1], 0));
        }
        // Without settling, the page change would stay half done and getCurrentItem could still
        // report the old page.
        settle(pager);
    }

    /** The frames a phone draws while a page settles (Robolectric draws none). */
    private static void settle(ViewPager pager) {
        // Fifty frames of 16 ms move the clock on by 800 ms in total.
        for (int frame = 0; frame < 50; frame++) {
            // Each frame runs the looper tasks that are due by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // computeScroll moves the pager's scroller forward one step, as a draw would on a
            // phone; when the scroll ends, the pager completes the page change and its listeners
            // fire.
            pager.computeScroll();
        }
    }

    /** Moves the pager to item i the way a swipe ends (a smooth scroll that settles). */
    private static void showItem(ViewPager pager, int i) {
        // A smooth scroll followed by settle sends the same page-selected callbacks a real swipe
        // does, so paging and label logic run.
        pager.setCurrentItem(i, true);
        settle(pager);
    }

    /** Clicks a view and waits for the next toast. */
    private static String clickForToast(View view) {
        // Counting toasts first means a toast already shown with the same text cannot pass for the
        // new one.
        int before = ShadowToast.shownToastCount();
        view.performClick();
        assertTrue(AppHost.idleUntil(() -> ShadowToast.shownToastCount() > before, 10000));
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The system's part of a storage permission request: the dialog the app started, answered
     * Allow (true) or Deny, and the answer handed back to the activity as the system does.
     */
    private static void answerPermission(Activity activity, boolean allow) {
        // Robolectric records the permission request as a started intent; it is taken here so
        // later nextStarted checks do not see it.
        Intent dialog = AppHost.nextStarted();
        assertNotNull("no permission was asked", dialog);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Exactly one permission must have been asked for, and it must be the storage write
        // permission.
        assertEquals(List.of(WRITE), List.of(asked.requestedPermissions));
        if (allow) {
            // Granting on the application makes later permission checks pass, so a second request
            // is not expected.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        }
        // The reply carries the requested names and one result per name; on deny, only the result
        // differs and nothing is granted.
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // dispatchActivityResult is hidden, hence reflection; the "@android:requestPermissions:"
        // key makes the activity route the reply to onRequestPermissionsResult with the original
        // request code.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"),
                ClassParameter.from(int.class, asked.requestCode), ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, answer), ClassParameter.from(String.class, "permission answered"));
    }

    /** The share sheet the app started: the chooser's inner SEND intent. */
    private static Intent sharedIntent() {
        // A one-element array lets the lambda store the intent it found, because a lambda can only
        // capture effectively final locals.
        Intent[] found = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (found[0] = AppHost.nextStarted()) != null, 10000));
        assertEquals(Intent.ACTION_CHOOSER, found[0].getAction());
        assertEquals("Share Image", found[0].getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real SEND intent in EXTRA_INTENT; only that inner intent carries
        // the type, text and stream.
        return found[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** A tap on the row at index over a list, as a finger puts it (DOWN, UP). */
    private static void tapRow(RecyclerView list, int index) {
        // each page of the reply sets a new adapter: wait for the one that holds the row
        assertTrue(AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > index, 10000));
        // The row has to be laid out before its position is known, hence the scroll and the wait
        // for its view holder.
        list.scrollToPosition(index);
        assertTrue(AppHost.idleUntil(() -> list.findViewHolderForAdapterPosition(index) != null, 5000));
        View row = list.findViewHolderForAdapterPosition(index).itemView;
        // Row left and top are measured inside the list, which is the frame the list's touch
        // events use, so the point is the row's centre.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP 50 ms apart at the same point make a tap, not a drag or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Adds the first count memes to this device's favourites with the viewer's star. */
    private static void addFavourites(PagerActivity memes, int count) {
        for (int i = 0; i < count; i++) {
            // When i equals the number loaded, meme i does not exist yet; for example, with 16
            // wanted and 15 loaded, at i = 15 the pager first rests on 14 so that page two loads.
            if (i == memes.adapter.getCount()) {
                // resting on the last meme loaded asks for the next 15
                showItem(PagerActivity.pager, i - 1);
                // This copy of i is needed because the lambda below can only capture effectively
                // final variables.
                int loaded = i;
                assertTrue(AppHost.idleUntil(() -> memes.adapter.getCount() > loaded, 10000));
            }
            showItem(PagerActivity.pager, i);
            // Each star press must toast "Added To Favourite"; a missing toast fails the wait
            // inside clickForToast.
            assertEquals("Added To Favourite", clickForToast(memes.findViewById(R.id.meme_favourite)));
        }
    }

    /** Settings (Home's menu), then its favourites row: the grid with its first reply in. */
    private static ActivityFavourite openFavourites() {
        shadowOf(home).clickMenuItem(R.id.settings);
        RegularMore more = AppHost.follow(RegularMore.class);
        // Settings' blog row is the row that opens the favourites grid.
        more.findViewById(R.id.blog).performClick();
        ActivityFavourite grid = AppHost.follow(ActivityFavourite.class);
        // Returns once either the grid has an adapter or the empty view is shown; with no
        // favourites, no adapter is ever set.
        assertTrue(AppHost.idleUntil(() -> grid.recyclerView.getAdapter() != null
                || grid.emptyView.getVisibility() == View.VISIBLE, 10000));
        return grid;
    }

    /** Taps favourite index in the grid and waits for the full-screen pager to open at it. */
    private static PagerFavouriteActivity openFavourite(ActivityFavourite grid, int index) {
        tapRow(grid.recyclerView, index);
        PagerFavouriteActivity pager = AppHost.follow(PagerFavouriteActivity.class);
        // Waits until the pager's URL list reaches the tapped index, so a page exists to open at.
        assertTrue(AppHost.idleUntil(() -> pager.adapter != null && pager.imageUrls.size() > index, 10000));
        return pager;
    }

    private static SharedPreferences filterPrefs() {
        // The same "Filter" preferences file the filter screen writes its saved language to, read
        // here to check what was kept.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Filter", Context.MODE_PRIVATE);
    }

    private static List<String> items(Spinner spinner) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // String.valueOf shows each entry as the spinner's adapter stringifies it, with the
            // header entry at index 0.
            out.add(String.valueOf(spinner.getAdapter().getItem(i)));
        }
        return out;
    }

    /** Picks the entry named text in a spinner, as the dropdown does. */
    private static void choose(Spinner spinner, String text) {
        int at = items(spinner).indexOf(text);
        // The missing text becomes the assertion message, so an unknown entry shows what was
        // wanted.
        assertTrue(text, at >= 0);
        spinner.setSelection(at);
        // The condition never holds, so this always runs the looper for 200 ms, which lets the
        // selection callback posted by setSelection run.
        AppHost.idleUntil(() -> false, 200);
    }

    /** The viewer's filter icon: FilterActivity with both lists in. */
    private static FilterActivity openFilter(PagerActivity memes) {
        memes.findViewById(R.id.meme_filter).performClick();
        FilterActivity filter = AppHost.follow(FilterActivity.class);
        // Both spinners must have their adapters, meaning their first option pages are in.
        assertTrue(AppHost.idleUntil(() -> filter.languageSpinner.getAdapter() != null
                && filter.categorySpinner.getAdapter() != null, 10000));
        // An extra 500 ms of looper time lets replies still in flight arrive before anything is
        // chosen.
        AppHost.idleUntil(() -> false, 500);
        return filter;
    }

    /** Save on the filter, then the viewer it opens with its first page. */
    private static PagerActivity saveFilter(FilterActivity filter) {
        // Save opens a new viewer when something was chosen; filterSaveBranches shows it only
        // finishes when nothing was.
        filter.saveButton.performClick();
        PagerActivity memes = AppHost.follow(PagerActivity.class);
        assertTrue(AppHost.idleUntil(() -> memes.adapter != null, 10000));
        return memes;
    }

    /**
     * The stand-in restarted on a larger data set: 16 categories and 16 languages (two pages of
     * filter options), 10 more English memes (18 in all) and an AdMob ad slot.
     */
    private static void useMoreData() throws IOException {
        // Reads the backend's tab-separated data rows as UTF-8 text.
        String data = new String(Files.readAllBytes(Paths.get("stubs/backend/data.txt")), StandardCharsets.UTF_8);
        // Changing the about-us row's last field from own to admob moves the ad slot onto its
        // AdMob branch.
        StringBuilder more = new StringBuilder(data.replace("/api/aboutus.html\town", "/api/aboutus.html\tadmob")).append('\n');
        // Eight more categories, 9 through 16, take the total to 16, more than one 15-option page.
        for (int i = 9; i <= 16; i++) {
            more.append("category\t").append(i).append("\tCategory ").append(i).append("\tcategory-").append(i).append('\n');
        }
        // Twelve more languages, 5 through 16, take the total to 16 as well.
        for (int i = 5; i <= 16; i++) {
            more.append("language\t").append(i).append("\tLanguage ").append(i).append("\tlanguage-").append(i).append('\n');
        }
        // Ten more posts, 36 through 45, each get a distinct timestamp built from i; the English
        // count then becomes 18.
        for (int i = 36; i <= 45; i++) {
            more.append("post\t").append(i).append("\t1\t1\t01/").append(i - 20).append("/2021 10:00:00\t0\tpost-")
                    .append(i).append("\tMeme ").append(i).append("\tMeme ").append(i).append('\n');
        }
        Path file = Files.createTempFile("memes-data", ".txt");
        // The file is removed when the JVM exits, so test runs leave no temporary data behind.
        file.toFile().deleteOnExit();
        Files.write(file, more.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.data", file.toString());
        AppHost.server.stop();
        // Port 0 picks any free port, so the new base URL can differ from the old one, and
        // app.server must be updated after the restart.
        AppHost.server = BackendServer.start(0);
        System.setProperty("app.server", AppHost.server.baseUrl());
    }

    // ------------------------------------------------------------------ J21 viewer

    /** J21: swipe through the memes; the 15th shows how many are below and the next 15 load. */
    @Test
    public void memesViewerSwipesAndLoadsTheNextPage() {
        PagerActivity memes = openMemes();
        // The first page holds 15 of the 35 memes the opening toast reports.
        assertEquals(15, memes.adapter.getCount());
        assertEquals("35 Memes", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, memes.findViewById(R.id.controls_layout).getVisibility());

        for (int i = 1; i < 15; i++) {
            swipe(PagerActivity.pager, true);
            // Each upward swipe moves exactly one meme.
            assertEquals(i, PagerActivity.pager.getCurrentItem());
        }
        // The toast counts from the current meme to the end: 35 − 14 = 21.
        assertEquals("21 Memes Below", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.idleUntil(() -> memes.adapter.getCount() == 30, 10000));
        // Appending the next page does not move the pager off meme 14.
        assertEquals(14, PagerActivity.pager.getCurrentItem());
    }

    /** The like count label follows the meme shown and is hidden for "0"; the last page has the rest. */
    @Test
    public void viewerLikeLabelAndLastPage() {
        PagerActivity memes = openMemes();
        TextView likes = memes.findViewById(R.id.meme_like_count);
        for (int i = 0; i < 15; i++) {
            showItem(PagerActivity.pager, i);
            // likeCounts holds the counts as strings, and the exact string "0" is what hides the
            // label.
            String count = memes.likeCounts.get(i);
            if (count.equals("0")) {
                assertEquals(View.GONE, likes.getVisibility());
            } else {
                assertEquals(View.VISIBLE, likes.getVisibility());
                assertEquals(count, likes.getText().toString());
            }
        }
        // Resting on meme 14 already asked for page two, so the wait ends at 30.
        assertTrue(AppHost.idleUntil(() -> memes.adapter.getCount() == 30, 10000));
        showItem(PagerActivity.pager, 29);
        // 35 − 29 = 6, and the third page brings the last 5 memes: 30 + 5 = 35.
        assertEquals("6 Memes Below", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.idleUntil(() -> memes.adapter.getCount() == 35, 10000));
        assertEquals(29, PagerActivity.pager.getCurrentItem());
    }

    // ------------------------------------------------------------------ J22 filter

    /** J22: the viewer's filter; both chosen, Save opens the viewer on those memes only. */
    @Test
    public void filterOpensTheViewerOnTheChosenMemes() {
        FilterActivity filter = openFilter(openMemes());
        // Index 0 of each spinner is a header entry, not a real option; choosing it means that
        // list is not set.
        assertEquals(List.of("Language", "English", "Spanish", "French", "German"), items(filter.languageSpinner));
        assertEquals(List.of("Category", "Comedy", "Music", "Cooking", "Travel", "Sports", "Science", "Animals",
                "Stories"), items(filter.categorySpinner));

        choose(filter.languageSpinner, "German");
        choose(filter.categorySpinner, "Cooking");
        PagerActivity memes = saveFilter(filter);
        assertEquals("2 Memes", ShadowToast.getTextOfLatestToast());
        // German and Cooking together match two memes, with post ids 34 and 10 in that order.
        assertEquals(List.of("34", "10"), memes.likePostIds);
    }

    /**
     * The filter's Save branches: language only (remembered in the "Filter" preferences, which the
     * plain viewer then applies), category only (not remembered), nothing chosen (just closes).
     */
    @Test
    public void filterSaveBranches() {
        home = AppHost.startApp();
        FilterActivity filter = openFilter(memesFrom(home));

        choose(filter.languageSpinner, "German");
        PagerActivity german = saveFilter(filter);
        assertEquals("9 Memes", ShadowToast.getTextOfLatestToast());
        // A saved language is kept under "filter" by name, together with its request fragment
        // under URL_INTENT_TWO.
        assertEquals("German", filterPrefs().getString("filter", null));
        assertEquals("&paneltype=3&WorkFlowMasterID=4", filterPrefs().getString("URL_INTENT_TWO", null));

        // Putting the language back to its header leaves only the category chosen.
        choose(filter.languageSpinner, "Language");
        choose(filter.categorySpinner, "Comedy");
        PagerActivity comedy = saveFilter(filter);
        assertEquals("4 Memes", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("8", "32", "16", "24"), comedy.likePostIds);
        // A save with only a category leaves the remembered language fragment as it was.
        assertEquals("&paneltype=3&WorkFlowMasterID=4", filterPrefs().getString("URL_INTENT_TWO", null));

        choose(filter.categorySpinner, "Category");
        // With both headers chosen, Save only finishes the filter and starts no screen.
        filter.saveButton.performClick();
        assertTrue(filter.isFinishing());
        assertNull(AppHost.nextStarted());

        // the plain viewer (Home's menu) keeps to the language saved last
        PagerActivity memes = memesFrom(home);
        assertEquals("9 Memes", ShadowToast.getTextOfLatestToast());
        // The plain viewer applies the language saved last, German, so it lists the same memes as
        // the German save did.
        assertEquals(german.likePostIds, memes.likePostIds);
    }

    /** Filter options come 15 a page (a full page asks for the next); filtered memes page on too. */
    @Test
    public void filterOptionsAndFilteredMemesPage() throws IOException {
        useMoreData();
        FilterActivity filter = openFilter(openMemes());
        // 17 entries means the 16 options plus the header, so the second page of options has
        // arrived.
        assertTrue(AppHost.idleUntil(() -> filter.categorySpinner.getAdapter().getCount() == 17
                && filter.languageSpinner.getAdapter().getCount() == 17, 10000));
        assertEquals("Category 16", items(filter.categorySpinner).get(16));
        assertEquals("Language 16", items(filter.languageSpinner).get(16));

        choose(filter.languageSpinner, "English");
        PagerActivity english = saveFilter(filter);
        assertEquals("18 Memes", ShadowToast.getTextOfLatestToast());
        // 18 English memes come as a full page of 15 followed by the remaining 3.
        assertEquals(15, english.adapter.getCount());
        showItem(PagerActivity.pager, 14);
        // 18 − 14 = 4.
        assertEquals("4 Memes Below", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.idleUntil(() -> english.adapter.getCount() == 18, 10000));
        // Rows 15 to 17 are the second page, the last three English memes.
        assertEquals(List.of("1", "24", "12"), english.likePostIds.subList(15, 18));
    }

    // ------------------------------------------------------------------ J23-J28 viewer actions

    /** J23: the like icon adds a like; the label shows the new total. */
    @Test
    public void likeAMeme() {
        PagerActivity memes = openMemes();
        // The label's number before the like; the new total must be this plus one.
        long before = Long.parseLong(memes.likeCounts.get(0));
        assertEquals("Like Added", clickForToast(memes.findViewById(R.id.meme_like)));
        TextView likes = memes.findViewById(R.id.meme_like_count);
        assertEquals(String.valueOf(before + 1), likes.getText().toString());
        // The label stays visible after a like even when the count was "0" before.
        assertEquals(View.VISIBLE, likes.getVisibility());
    }

    /** J24: the star adds the meme shown to this device's favourites. */
    @Test
    public void addAMemeToFavourites() {
        PagerActivity memes = openMemes();
        showItem(PagerActivity.pager, 3);
        assertEquals("Added To Favourite", clickForToast(memes.findViewById(R.id.meme_favourite)));

        ActivityFavourite grid = openFavourites();
        assertEquals(1, grid.recyclerView.getAdapter().getItemCount());
        // The favourite grid's only entry is the image of the meme shown, index 3, not the first
        // meme.
        assertEquals(memes.imageUrls.get(3), grid.favourites.get(0).imageUrl);
    }

    /** J25: download asks for storage, and once allowed saves the meme shown. */
    @Test
    public void downloadAMeme() {
        PagerActivity memes = openMemes();
        showItem(PagerActivity.pager, 2);
        String postId = memes.likePostIds.get(2);
        memes.findViewById(R.id.meme_download).performClick();
        // Toasts are counted after the click but before the answer, so the "Downloaded" toast can
        // only come after permission is given.
        int before = ShadowToast.shownToastCount();
        answerPermission(memes, true);
        assertTrue(AppHost.idleUntil(() -> ShadowToast.shownToastCount() > before, 10000));
        assertEquals("Downloaded", ShadowToast.getTextOfLatestToast());
        // The file is named after the post id inside a "Memes Directory" folder on external
        // storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "Memes Directory/Meme_" + postId + ".jpg");
        assertTrue(saved.length() > 0);
    }

    /** Storage denied: neither download nor share goes on; once allowed, no question is asked again. */
    @Test
    public void storagePermissionDenied() {
        PagerActivity memes = openMemes();
        int toasts = ShadowToast.shownToastCount();
        memes.findViewById(R.id.meme_download).performClick();
        // Each action asks again after a denial; the share below raises a second request.
        answerPermission(memes, false);
        memes.findViewById(R.id.meme_share).performClick();
        answerPermission(memes, false);
        // Runs the looper for the full 2000 ms, so any late toast or screen start would show up in
        // the checks below.
        AppHost.idleUntil(() -> false, 2000);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(AppHost.nextStarted());
        // No part of a download happened: the folder was never made.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Memes Directory").exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // The request recorded before the grant; if the download asked again, a new request object
        // would replace it.
        ShadowActivity.PermissionsRequest lastAsked = shadowOf(memes).getLastRequestedPermission();
        assertEquals("Downloaded", clickForToast(memes.findViewById(R.id.meme_download)));
        assertSame(lastAsked, shadowOf(memes).getLastRequestedPermission());
    }

    /** J26: share sends the meme's image with the app's Play Store link. */
    @Test
    public void shareAMeme() {
        PagerActivity memes = openMemes();
        memes.findViewById(R.id.meme_share).performClick();
        // The share asks for storage too, and only goes on to the chooser once allowed.
        answerPermission(memes, true);
        Intent send = sharedIntent();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.elreto.premium_white",
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        // The image goes out as a content URI from the app's file provider, not as a file path.
        assertEquals("com.elreto.premium_white.fileprovider", image.getAuthority());
    }

    /** J27: the comment icon opens the comments of the meme shown. */
    @Test
    public void openAMemesComments() {
        PagerActivity memes = openMemes();
        // The first meme's post id is 35, and the comments screen must receive that id.
        assertEquals("35", memes.likePostIds.get(0));
        memes.findViewById(R.id.meme_comment).performClick();
        RegularBlogComment comments = AppHost.follow(RegularBlogComment.class);
        // The viewer passes the id under "PostId"; the favourites pager uses "clicked_id".
        assertEquals("35", comments.getIntent().getStringExtra("PostId"));
        assertTrue(AppHost.idleUntil(() -> comments.recyclerView.getAdapter() != null
                && comments.recyclerView.getAdapter().getItemCount() == 3, 10000));
    }

    /** J28: a push naming a meme's image opens the viewer at that meme. */
    @Test
    public void pushOpensTheViewerAtItsMeme() {
        AppHost.startApp();
        String image = AppHost.server.baseUrl() + "/img/post-10.png";
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Calls the service as a push delivery would, with the data keys title, content and
        // imageUrl.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "New meme")
                .addData("content", "Have a look").addData("imageUrl", image).build());

        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Takes the intent saved inside notification 1's PendingIntent, which is what a tap on it
        // would start.
        Intent tapped = shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();
        PagerActivity memes = AppHost.launch(tapped);
        assertTrue(AppHost.idleUntil(() -> memes.adapter != null, 10000));
        // The viewer opens at index 5, the meme whose image URL the push named.
        assertEquals(5, PagerActivity.pager.getCurrentItem());
        assertEquals(image, memes.imageUrls.get(5));
        // currentIndex follows the position opened at, so the post id there matches the meme in
        // the push.
        assertEquals("10", memes.likePostIds.get(memes.currentIndex));
    }

    // ------------------------------------------------------------------ J29 / J30 favourites

    /**
     * J29: Settings' favourites row shows this device's favourites as a grid: none yet shows the
     * empty view; more than 15 come page by page, all in, in the order added.
     */
    @Test
    public void favouritesGrid() {
        home = AppHost.startApp();
        ActivityFavourite empty = openFavourites();
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        // With no favourites, the grid never gets an adapter; only the empty view shows.
        assertNull(empty.recyclerView.getAdapter());

        PagerActivity memes = memesFrom(home);
        // Sixteen favourites need the viewer's second page; addFavourites pages the viewer for
        // that.
        addFavourites(memes, 16);
        ActivityFavourite grid = openFavourites();
        // The grid's first reply brings 15 favourites, and the wait ends only when its next page
        // brings the 16th.
        assertTrue(AppHost.idleUntil(() -> grid.recyclerView.getAdapter().getItemCount() == 16, 10000));
        // The favourites come back in the order they were added, the same as the viewer's first 16
        // images.
        assertEquals(memes.imageUrls.subList(0, 16), imageUrlsOf(grid));
    }

    private static List<String> imageUrlsOf(ActivityFavourite grid) {
        // Collects the image URLs from the grid's favourites, in their list order.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.favourites.size(); i++) {
            out.add(grid.favourites.get(i).imageUrl);
        }
        return out;
    }

    /** J30: a tapped favourite full screen: swipe, like, download, share, comments, own ad. */
    @Test
    public void favouritesFullScreen() {
        PagerActivity memes = openMemes();
        addFavourites(memes, 4);
        PagerFavouriteActivity pager = openFavourite(openFavourites(), 1);
        // The full-screen pager opens at the tapped index, not at 0.
        assertEquals(1, PagerFavouriteActivity.viewPager.getCurrentItem());
        assertEquals(memes.likePostIds.subList(0, 4), pager.postIds);
        // The toast counts the favourites, four here, the same way the viewer counts memes.
        assertEquals("4 Memes", ShadowToast.getTextOfLatestToast());

        // This pager pages sideways, so the horizontal swipe moves it from 1 to 2.
        swipe(PagerFavouriteActivity.viewPager, false);
        assertEquals(2, PagerFavouriteActivity.viewPager.getCurrentItem());
        String postId = pager.postIds.get(2);

        long likes = Long.parseLong(pager.likeCounts.get(2));
        assertEquals("Like Added", clickForToast(pager.findViewById(R.id.fav_like)));
        assertEquals(String.valueOf(likes + 1), ((TextView) pager.findViewById(R.id.fav_like_count)).getText().toString());

        pager.findViewById(R.id.fav_download).performClick();
        int before = ShadowToast.shownToastCount();
        answerPermission(pager, true);
        assertTrue(AppHost.idleUntil(() -> ShadowToast.shownToastCount() > before, 10000));
        assertEquals("Downloaded", ShadowToast.getTextOfLatestToast());
        File dir = new File(Environment.getExternalStorageDirectory(), "Memes Directory");
        // Only one file is expected, since only one download ran in this test.
        assertTrue(AppHost.idleUntil(() -> dir.list() != null && dir.list().length == 1, 5000));

        // No permission question this time: the download above already granted storage.
        pager.findViewById(R.id.fav_share).performClick();
        Intent send = sharedIntent();
        assertEquals("image/*", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.elreto.premium_white", send.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        pager.findViewById(R.id.fav_comment).performClick();
        RegularBlogComment comments = AppHost.follow(RegularBlogComment.class);
        // The comments screen gets the post id of the favourite now shown, index 2.
        assertEquals(postId, comments.getIntent().getStringExtra("clicked_id"));

        View ad = pager.findViewById(R.id.ad_image);
        assertTrue(AppHost.idleUntil(() -> ad.getVisibility() == View.VISIBLE, 10000));
        // With the own-ad data row, the image ad shows and the native ad card stays hidden.
        assertEquals(View.GONE, pager.findViewById(R.id.native_ad_card).getVisibility());
        ad.performClick();
        Intent own = AppHost.nextStarted();
        assertEquals(RegularOwnAd.class.getName(), own.getComponent().getClassName());
        // The own ad opens RegularOwnAd with the about-us page of the server as its target.
        assertEquals(AppHost.server.baseUrl() + "/api/aboutus.html", own.getStringExtra("targeturl"));

        // an ad reply without its list leaves the ad as it is
        new FavouriteAppListResponseListener(pager).onResponse("{}");
        assertEquals(View.VISIBLE, ad.getVisibility());
    }

    /** A favourite tapped beyond the first 15 opens at itself; the ad slot's AdMob branch. */
    @Test
    public void favouritesPagerBeyondTheFirstPageAndAdMobSlot() throws IOException {
        // Must run before the app starts, so that the 17 favourites exist and the ad slot takes
        // the AdMob branch.
        useMoreData();
        PagerActivity memes = openMemes();
        addFavourites(memes, 17);
        PagerFavouriteActivity pager = openFavourite(openFavourites(), 16);
        // Favourite 16 lies on the grid's second page, so the pager may reach it only once that
        // page is in, hence the wait.
        assertTrue(AppHost.idleUntil(() -> PagerFavouriteActivity.viewPager.getCurrentItem() == 16, 10000));
        assertEquals(memes.likePostIds.subList(0, 17), pager.postIds);

        View card = pager.findViewById(R.id.native_ad_card);
        // On the AdMob branch, the native ad card shows and the image ad stays hidden, the reverse
        // of the own-ad case.
        assertTrue(AppHost.idleUntil(() -> card.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, pager.findViewById(R.id.ad_image).getVisibility());
    }
}
