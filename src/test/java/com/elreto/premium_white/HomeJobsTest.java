/*
 * Drives Home and the moves between the main screens under Robolectric; every test gets a fresh
 * AppHost from setUp and releases it in tearDown. The static helpers do what a device and a finger
 * would do. They put network states on the shadow ConnectivityManager, scroll a strip by its whole
 * range, and read a row by binding a new view holder. They also press dialog buttons and then run
 * the main looper. Tests read the activities' public fields and pick up each started screen
 * through AppHost.follow or AppHost.nextStarted. The app finds its server through the app.server
 * system property, which the offline test repoints and then restores.
 */
package com.elreto.premium_white;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.elreto.premium_white.AppHost.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.ui.HomeVideoResponseListener3;

/** Issue 7: Home and the moves between the main screens (J02-J08; J01 is StartTest). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        // Paired with AppHost.stop in tearDown, so each test begins from AppHost.start rather than
        // from the state an earlier test left behind.
        AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.stop();
    }

    /** Swipes a horizontal strip as far right as it goes. */
    static void swipeToEnd(RecyclerView strip) {
        // The whole scroll range is never shorter than the distance still left to scroll, so one
        // call always reaches the last item; the layout manager stops the scroll at the end, so
        // the overshoot does no harm.
        strip.scrollBy(strip.computeHorizontalScrollRange(), 0);
    }

    static int rows(RecyclerView list) {
        // Needs an adapter already set on the list; getAdapter() returns null before the first
        // reply and this would then throw.
        return list.getAdapter().getItemCount();
    }

    /** The text a row of the list shows in the view viewId. */
    @SuppressWarnings("unchecked")
    static String rowText(RecyclerView list, int position, int viewId) {
        // The unchecked cast is needed because getAdapter() returns a wildcard adapter, and
        // createViewHolder and bindViewHolder need a concrete holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Builds and binds a fresh holder for the position, so a row can be read even when it is
        // not laid out on screen, for example row 39 of a 40-row strip after scrolling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // viewId must name a TextView in that row's layout; any other view type fails the cast,
        // and a missing view gives a NullPointerException.
        return ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }

    static NetworkInfo network(int type, NetworkInfo.State state) {
        // Only CONNECTED maps to the detailed CONNECTED; every other State, such as CONNECTING or
        // SUSPENDED, becomes DISCONNECTED.
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        // The arguments are the detailed state, the network type, subtype 0, isAvailable true, and
        // the coarse state.
        NetworkInfo info = ShadowNetworkInfo.newInstance(detailed, type, 0, true, state);
        // a phone's network infos carry their type's name
        ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        // The returned info has its type name filled in to match what a device reports.
        return info;
    }

    static void setNetworks(NetworkInfo.State mobile, NetworkInfo.State wifi) {
        // Both network types are set on every call, so each call fully defines connectivity; for
        // example, (CONNECTED, DISCONNECTED) means mobile is up and Wi-Fi is down.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, mobile));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, wifi));
    }

    /** Presses a dialog button as a finger does; the dialog hands the click on through the main looper. */
    static Intent press(AlertDialog dialog, int which) {
        // performClick alone does not start the button's action, because the dialog posts the
        // click; the looper has to run first.
        dialog.getButton(which).performClick();
        // Runs the looper for up to 1000 ms until the dialog closes; the result is not checked,
        // and a dialog still open only shows up in the next assertion.
        AppHost.idleUntil(() -> !dialog.isShowing(), 1000);
        // Returns the intent the button started, or null when it started nothing, which is what
        // the exit button is expected to do.
        return AppHost.nextStarted();
    }

    static AlertDialog leaveDialog(android.app.Activity screen) {
        // The back press is what brings up the leave dialog on these screens.
        screen.onBackPressed();
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 1000);
        // The cast assumes the back dialog is an androidx AlertDialog; a platform dialog would
        // throw ClassCastException here.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks that the dialog is the one now on screen and not a dismissed one from an earlier
        // press.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** J02: offline at start the error screen opens; its button toasts until a network is up, then opens Home. */
    @Test
    public void noConnectionScreenRetriesIntoHome() {
        // no network: the radios report disconnected and no connection gets through
        setNetworks(NetworkInfo.State.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
        // With app.server pointed where no connection gets through, the start request fails as
        // well, even if a network check passed.
        System.setProperty("app.server", "http://127.0.0.1:1");
        // setup() runs create, start and resume, so the start logic runs and moves on to the error
        // screen.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The network check failed, so the app opened the error screen instead of Home.
        RegularNetworkError error = AppHost.follow(RegularNetworkError.class);
        assertEquals("Check your internet connection", error.networkText.getText().toString());

        // While still offline, the retry button only shows a toast.
        error.findViewById(R.id.network_error).performClick();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // The condition is never true, so this always runs the looper for the full 500 ms, which
        // gives any posted screen start time to happen before the null check below.
        AppHost.idleUntil(() -> false, 500);
        assertEquals(null, AppHost.nextStarted());

        // Mobile is up and Wi-Fi is down; one connected network is enough for the retry to go on.
        setNetworks(NetworkInfo.State.CONNECTED, NetworkInfo.State.DISCONNECTED);
        // The server is real again, so Home's requests can succeed.
        System.setProperty("app.server", AppHost.server.baseUrl());
        error.findViewById(R.id.network_error).performClick();
        RegularHome home = AppHost.follow(RegularHome.class);
        // Home counts as loaded once the category chips have an adapter, which happens only after
        // their reply arrives.
        assertTrue(AppHost.idleUntil(() -> home.categoryList.getAdapter() != null, 10000));
    }

    /** J03: the latest-videos strip pages on when swiped to its end; the empty page turns auto-loading off. */
    @Test
    public void recentStripPagesUntilEmptyPage() {
        RegularHome home = AppHost.startApp();
        RecyclerView strip = home.recentlyPlayedList;
        // The first page of the latest-videos strip holds 15 rows.
        assertEquals(15, rows(strip));
        swipeToEnd(strip);
        // Swiping to the end asks for the next page: 15 + 15 = 30.
        assertTrue(AppHost.idleUntil(() -> rows(strip) == 30, 10000));
        swipeToEnd(strip);
        // The third page is short, 30 + 10 = 40, but a short page still leaves auto-loading on.
        assertTrue(AppHost.idleUntil(() -> rows(strip) == 40, 10000));
        assertTrue(RegularHome.isAutoLoadEnabled(home));
        swipeToEnd(strip);
        // Only the fourth request, which comes back empty, turns auto-loading off.
        assertTrue(AppHost.idleUntil(() -> !RegularHome.isAutoLoadEnabled(home), 10000));
        // The empty page added nothing, so the last row is still row 39 of 40.
        assertEquals(40, rows(strip));
        assertEquals("A village in the hills", rowText(strip, 39, R.id.textViewTitle));
    }

    /** J04: the most-popular strip pages on its own (productid 2). */
    @Test
    public void mostPopularStripPagesOnItsOwn() {
        RegularHome home = AppHost.startApp();
        RecyclerView strip = home.mostPopularList;
        // The popular strip shows its own first row, different from the latest-videos strip.
        assertEquals("Homemade guitar", rowText(strip, 0, R.id.textViewTitle));
        swipeToEnd(strip);
        assertTrue(AppHost.idleUntil(() -> rows(strip) == 30, 10000));
        // Row 15 is the first row of the popular strip's second page.
        assertEquals("Office chair race", rowText(strip, 15, R.id.textViewTitle));
        // Paging the popular strip did not load a page into the latest-videos strip, which still
        // has one page of 15.
        assertEquals(15, rows(home.recentlyPlayedList));
    }

    /** J05: a category chip opens that category's videos. */
    @Test
    public void categoryChipOpensItsVideos() {
        RegularHome home = AppHost.startApp();
        // The first chip is "Comedy"; its id and title are the extras the next screen should
        // receive.
        assertEquals("Comedy", rowText(home.categoryList, 0, R.id.tv));
        tap(home.categoryList, 0);
        RegularSubCategory videos = AppHost.follow(RegularSubCategory.class);
        // The category id arrives as a string extra, not an int.
        assertEquals("1", videos.getIntent().getStringExtra("Category"));
        assertEquals("Comedy", videos.getIntent().getStringExtra("CategoryTitle"));
        // Waits until the category's reply has filled items with five videos.
        assertTrue(AppHost.idleUntil(() -> videos.items != null && videos.items.size() == 5, 10000));
        // describe flattens the visible view tree to text, so this checks that a title is drawn
        // and not just stored.
        assertTrue(AppHost.describe(videos.getWindow().getDecorView()).contains("The lost umbrella"));
    }

    /** J06: the recent-posts strip; a card and 'view more' open the meme viewer. */
    @Test
    public void recentPostsOpenTheMemeViewer() {
        RegularHome home = AppHost.startApp();
        // The recent-posts label is visible only when the reply held posts; the next test covers
        // the empty case.
        assertEquals(View.VISIBLE, home.recentBlogLabel.getVisibility());
        assertEquals(15, rows(home.blogList));
        tap(home.blogList, 0);
        PagerActivity memes = AppHost.follow(PagerActivity.class);
        // Both a card and 'view more' open the viewer with back_intent "Home".
        assertEquals("Home", memes.getIntent().getStringExtra("back_intent"));
        assertTrue(AppHost.idleUntil(() -> memes.adapter != null && memes.adapter.getCount() > 0, 10000));

        // Home's button still answers while the viewer is in front, because Robolectric keeps the
        // earlier activity alive.
        home.viewMoreButton.performClick();
        assertEquals("Home", AppHost.follow(PagerActivity.class).getIntent().getStringExtra("back_intent"));
    }

    /** J06 branch: an empty four_item hides the label, the strip and 'view more'. */
    @Test
    public void emptyRecentPostsHideTheSection() {
        RegularHome home = AppHost.startApp();
        // The listener gets a reply directly, with no server involved; an empty four_item array is
        // enough to hide the whole section.
        new HomeVideoResponseListener3(home).onResponse("{\"channelvideo\":{\"four_item\":[]}}");
        assertEquals(View.GONE, home.recentBlogLabel.getVisibility());
        assertEquals(View.GONE, home.blogList.getVisibility());
        assertEquals(View.GONE, home.viewMoreButton.getVisibility());
    }

    /** J07: the options menus of Home and Settings and the bottom bars move between the main screens. */
    @Test
    public void movesBetweenMainScreens() {
        RegularHome home = AppHost.startApp();
        // Home's options menu is clicked through the shadow, with no menu drawn.
        shadowOf(home).clickMenuItem(R.id.allvideo);
        RegularAllVideo all = AppHost.follow(RegularAllVideo.class);
        // From here, bottom-bar buttons and menu items are pressed on screens opened earlier; each
        // click must open the named screen whatever is in front.
        all.findViewById(R.id.navigation_category).performClick();
        RegularCategory categories = AppHost.follow(RegularCategory.class);
        categories.findViewById(R.id.navigation_blog).performClick();
        RegularMore more = AppHost.follow(RegularMore.class);
        shadowOf(more).clickMenuItem(R.id.home);
        AppHost.follow(RegularHome.class);
        shadowOf(home).clickMenuItem(R.id.memes);
        AppHost.follow(PagerActivity.class);
        shadowOf(home).clickMenuItem(R.id.category);
        AppHost.follow(RegularCategory.class);
        shadowOf(home).clickMenuItem(R.id.settings);
        AppHost.follow(RegularMore.class);
        all.findViewById(R.id.navigation_memes).performClick();
        AppHost.follow(PagerActivity.class);
        all.findViewById(R.id.navigation_home).performClick();
        AppHost.follow(RegularHome.class);

        // The second half covers the bottom bars of the two deeper screens: a category's videos
        // and the player.
        tap(home.categoryList, 0);
        RegularSubCategory videos = AppHost.follow(RegularSubCategory.class);
        videos.findViewById(R.id.navigation_all).performClick();
        AppHost.follow(RegularAllVideo.class);
        // Tapping the first latest-video row opens the player.
        tap(home.recentlyPlayedList, 0);
        RegularPlayVideo player = AppHost.follow(RegularPlayVideo.class);
        player.findViewById(R.id.navigation_category).performClick();
        AppHost.follow(RegularCategory.class);
        player.findViewById(R.id.navigation_blog).performClick();
        AppHost.follow(RegularMore.class);
    }

    /** J08: Back on Home: rate opens the Play Store page, more apps the developer page, exit leaves. */
    @Test
    public void backOnHomeAsksBeforeLeaving() {
        RegularHome home = AppHost.startApp();
        AlertDialog dialog = leaveDialog(home);
        // The positive button is "Rate Us" and must open a view intent for the app's own store
        // page.
        assertEquals("Rate Us", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        Intent rate = press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.elreto.premium_white", rate.getDataString());

        // The negative button opens the developer's store page.
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio&hl=en_IN",
                press(leaveDialog(home), DialogInterface.BUTTON_NEGATIVE).getDataString());

        // The neutral button starts nothing and only moves the task to the back.
        assertEquals(null, press(leaveDialog(home), DialogInterface.BUTTON_NEUTRAL));
        assertTrue(shadowOf(home).isTaskMovedToBack());
    }

    /** J08 on the other main screens (All videos, Categories, Settings): the same three choices. */
    @Test
    public void backOnOtherMainScreensAsksTheSame() {
        RegularHome home = AppHost.startApp();
        // Parallel arrays: the menu item at items[i] must open screens[i], and the same i indexes
        // both.
        int[] items = {R.id.allvideo, R.id.category, R.id.settings};
        Class<?>[] screens = {RegularAllVideo.class, RegularCategory.class, RegularMore.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(home).clickMenuItem(items[i]);
            // asSubclass is needed because follow expects an Activity subclass and the array only
            // knows Class<?>.
            android.app.Activity screen = AppHost.follow(screens[i].asSubclass(android.app.Activity.class));
            // The simple class name goes into every assertion message, so a failure says which
            // screen broke.
            String name = screen.getClass().getSimpleName();
            assertEquals(name, "https://play.google.com/store/apps/details?id=com.elreto.premium_white",
                    press(leaveDialog(screen), DialogInterface.BUTTON_POSITIVE).getDataString());
            assertEquals(name, "https://play.google.com/store/apps/developer?id=Sample+Studio&hl=en_IN",
                    press(leaveDialog(screen), DialogInterface.BUTTON_NEGATIVE).getDataString());
            assertEquals(name, null, press(leaveDialog(screen), DialogInterface.BUTTON_NEUTRAL));
            assertTrue(name, shadowOf(screen).isTaskMovedToBack());
        }
    }

    /** Rules: counts shortened by digit count (K, L, C), durations lose their hours, dates reformatted. */
    @Test
    public void countsDurationsAndDates() {
        RegularHome home = AppHost.startApp();
        RecyclerView recent = home.recentlyPlayedList;
        // The duration keeps minutes and seconds only, so a value with hours shows just those two
        // fields.
        assertEquals("04:59", rowText(recent, 0, R.id.duration));
        // A count below a thousand is shown as it is, with no letter.
        assertEquals("350 Views", rowText(recent, 0, R.id.views));
        assertEquals("19K Views", rowText(recent, 1, R.id.views));
        assertEquals("61L Views", rowText(recent, 2, R.id.views));
        // Like and dislike counts are shortened by the same rule as views, without the " Views"
        // suffix.
        assertEquals("2L", rowText(recent, 2, R.id.like));
        assertEquals("13K", rowText(recent, 2, R.id.dislike));
        assertEquals("7C Views", rowText(recent, 3, R.id.views));

        RecyclerView popular = home.mostPopularList;
        assertEquals("12:39", rowText(popular, 0, R.id.duration));
        assertEquals("9C Views", rowText(popular, 0, R.id.views));
        assertEquals("17L", rowText(popular, 0, R.id.like));
        assertEquals("18K", rowText(popular, 0, R.id.dislike));
        // formattedDate holds the date Home formatted most recently.
        assertEquals("16 Jul 2019", home.formattedDate);

        swipeToEnd(recent);
        swipeToEnd(popular);
        // Both strips page at the same time; the wait holds until both reach 30 rows.
        assertTrue(AppHost.idleUntil(() -> rows(recent) == 30 && rows(popular) == 30, 10000));
        assertEquals("65K Views", rowText(recent, 15, R.id.views));
        assertEquals("03:40", rowText(recent, 15, R.id.duration));
        assertEquals("78L Views", rowText(popular, 15, R.id.views));
        assertEquals("56K", rowText(popular, 15, R.id.like));
        // uploadDateText changes after the second pages arrive, so it follows the latest reply and
        // not the first row.
        assertEquals("09 Jun 2021", home.uploadDateText);
    }
}
