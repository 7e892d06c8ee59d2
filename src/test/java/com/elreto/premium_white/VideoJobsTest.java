/*
 * Robolectric tests of the video screens against a backend fed from an enlarged temporary data
 * file. setUp copies the stock data, adds categories and comedy videos so that both the categories
 * grid and category 1 need a second page, and points the backend at the copy through a system
 * property before AppHost.start. Helpers shared by the tests act like a finger: they tap rows
 * after a pause, swipe lists to their end, read row titles once bound, and press dialog buttons.
 * Each test waits for server-driven state with AppHost.idleUntil instead of a fixed sleep.
 * tearDown stops the host and deletes the temporary file.
 */
package com.elreto.premium_white;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import app.ui.AllVideoJsonListener;
import app.ui.ContinueItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import backend.BackendServer;

/**
 * Issue 8: all videos, search, a category's videos, all categories, the player (embed, texts,
 * description, share, related videos), the rate-the-app prompt and a video opened by id.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    /** The newest video of the data below: its description carries a link. */
    static final String NEWEST = "xtraVideo41";

    /**
     * Temporary copy of the backend data, written in setUp, rewritten by serveNoVideos and deleted
     * in tearDown.
     */
    private Path data;

    /**
     * The stand-in's data plus 12 more categories (20 in all: two pages of the categories grid) and
     * 12 more comedy videos (17 in category 1: two pages), the newest with a link in its text.
     */
    @Before
    public void setUp() throws IOException {
        // The stock data file is read whole and extended in memory. Every appended row starts with
        // a newline, so it begins on a fresh line even if the file lacks a final one.
        StringBuilder extra = new StringBuilder(new String(Files.readAllBytes(Paths.get("stubs/backend/data.txt")),
                StandardCharsets.UTF_8));
        // Ids 9 to 20 add twelve categories. With the eight already there that gives twenty, one
        // full grid page of fifteen and a second page of five.
        for (int id = 9; id <= 20; id++) {
            extra.append("\ncategory\t").append(id).append("\tPlaylist ").append(id).append("\tcategory-1");
        }
        // Video 41 has 2500 likes and 125000 views, which videoCardOpensPlayerWithItsExtras
        // expects to read as "2K" and "1L Views". Its description holds the link that the player
        // test looks for.
        extra.append("\nvideo\t41\t" + NEWEST + "\t1\t01/15/2022 20:00:00\t2500\t125000\t12\t00:45:10\tComedy night live"
                + "\tComedy night live: tickets and the full show at https://studio.example/live");
        // Eleven archive videos, ids 42 to 52, all in category 1. With video 41 and the stock
        // comedy videos, category 1 reaches the 17 rows the category test waits for.
        for (int id = 42; id <= 52; id++) {
            // The day is one digit appended after a fixed "0", so id % 9 + 1 keeps it between 1
            // and 9. For example, id 42 gives 42 % 9 + 1 = 7, which keeps the field two digits
            // wide.
            extra.append("\nvideo\t").append(id).append("\txtraVideo").append(id).append("\t1\t01/0")
                    .append(id % 9 + 1).append("/2018 10:00:00\t5\t60\t0\t00:03:00\tArchive sketch ").append(id)
                    .append("\tAn archive comedy sketch from the vault.");
        }
        // The file ends with a line break, so the last archive row is a complete line like the
        // others.
        extra.append('\n');
        // A new temporary file per test, so one test's rewrite (serveNoVideos) never leaks into
        // the next.
        data = Files.createTempFile("video-jobs", ".txt");
        Files.write(data, extra.toString().getBytes(StandardCharsets.UTF_8));
        // The property is set before AppHost.start, which starts the server that serves this data.
        System.setProperty("backend.data", data.toString());
        AppHost.start();
    }

    @After
    public void tearDown() throws IOException {
        AppHost.stop();
        // deleteIfExists does not throw if the file is already gone.
        Files.deleteIfExists(data);
    }

    /** Taps a list row the way a finger does: a pause (no double tap), then DOWN and UP over its middle. */
    static void tap(RecyclerView list, int position) {
        // The pause is longer than the double-tap timeout, so a tap right after an earlier one is
        // not taken as its second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        AppHost.tap(list, position);
    }

    /**
     * A list with no adapter yet counts as zero rows, so the wait conditions can poll before the
     * first reply sets one.
     */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A finger's swipe to the end of the list: the list scrolls and tells its scroll listeners. */
    static void swipeToEnd(RecyclerView list) {
        // scrollBy on a list with no laid-out children does nothing, so the swipe waits until rows
        // are shown.
        AppHost.idleUntil(() -> list.getChildCount() > 0, 2000);
        // GridLayoutManager extends LinearLayoutManager, so this cast also covers the categories
        // grid. The orientation picks the axis, which lets the horizontal related-videos strip
        // page too.
        if (((LinearLayoutManager) list.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL) {
            // 100000 pixels is far past any page, so the list stops at its last row and its scroll
            // listeners see the end.
            list.scrollBy(100000, 0);
        } else {
            list.scrollBy(0, 100000);
        }
        // The condition is never true, so this always waits the full 200 ms. It is a fixed pause
        // for the listeners and the page request they start.
        AppHost.idleUntil(() -> false, 200);
    }

    static RegularAllVideo openAllVideos() {
        RegularHome home = AppHost.startApp();
        shadowOf(home).clickMenuItem(R.id.allvideo);
        RegularAllVideo all = AppHost.follow(RegularAllVideo.class);
        // The first page holds fifteen videos. Waiting for it here lets every caller start from a
        // loaded list.
        assertTrue(AppHost.idleUntil(() -> rows(all.recyclerView) == 15, 10000));
        return all;
    }

    static void search(RegularAllVideo all, String keyword) {
        // Passing true submits the query, as the keyboard's search key would, rather than only
        // setting the text.
        all.searchView.setQuery(keyword, true);
    }

    static RegularPlayVideo openPlayerFromHome(RegularHome home) {
        tap(home.recentlyPlayedList, 0);
        return AppHost.follow(RegularPlayVideo.class);
    }

    /**
     * findViewByPosition returns null for rows that are not on screen, so the row is scrolled to
     * and then waited for before its title is read.
     */
    static String title(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppHost.idleUntil(() -> list.getLayoutManager().findViewByPosition(position) != null, 2000);
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.textViewTitle))
                .getText().toString();
    }

    /** The stand-in starts again with the same data but for the videos: the channel has none. */
    void serveNoVideos() throws IOException {
        // Every line that does not start with "video" and a tab is kept, so categories and other
        // data stay and only the videos go.
        StringBuilder text = new StringBuilder();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.startsWith("video\t")) {
                text.append(line).append('\n');
            }
        }
        Files.write(data, text.toString().getBytes(StandardCharsets.UTF_8));
        // The running server is stopped and a new one is started, so the rewritten file is read
        // afresh.
        AppHost.server.stop();
        // Port 0 lets the system pick a free port, so the new base URL is put in app.server for
        // later requests.
        AppHost.server = BackendServer.start(0);
        System.setProperty("app.server", AppHost.server.baseUrl());
    }

    static AlertDialog latestDialog() {
        // Returns the latest dialog shown, cast to the AppCompat type. It can be null if none was
        // shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int button) {
        // The button is clicked, and then the method waits up to two seconds for the dialog to
        // close, so callers check preferences only after its handler has run.
        dialog.getButton(button).performClick();
        AppHost.idleUntil(() -> !dialog.isShowing(), 2000);
    }

    static SharedPreferences appPrefs() {
        // The preference file that holds the rate prompt's keys, pref_launch_count and
        // pref_app_rate.
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** J09: All videos from Home's menu: page 1, the next page on scrolling down, back to the top. */
    @Test
    public void allVideosPageOnScrollAndGoBackToTop() {
        RegularAllVideo all = openAllVideos();
        // Video 41 is the newest, so it is first in the list.
        assertEquals("Comedy night live", title(all.recyclerView, 0));
        swipeToEnd(all.recyclerView);
        // Fifteen rows per page, so the second page makes thirty.
        assertTrue(AppHost.idleUntil(() -> rows(all.recyclerView) == 30, 10000));
        assertEquals(View.GONE, all.pageProgressBar.getVisibility());
        // The list is still scrolled down after the page is added. This shows that the fab click
        // below is what brings it back to the top.
        assertTrue(all.layoutManager.findFirstVisibleItemPosition() > 0);
        all.fab.performClick();
        AppHost.idleUntil(() -> all.layoutManager.findFirstVisibleItemPosition() == 0, 2000);
        assertEquals(0, all.layoutManager.findFirstVisibleItemPosition());

        // a page that cannot come (the server is gone) takes its spinner away again
        AppHost.server.stop();
        swipeToEnd(all.recyclerView);
        // pageNumber is already 3 although the page failed, which shows the counter moves on when
        // the request is made, not when its reply arrives.
        assertEquals(3, all.pageNumber);
        assertTrue(AppHost.idleUntil(() -> all.pageProgressBar.getVisibility() == View.GONE, 10000));
        assertEquals(30, rows(all.recyclerView));
    }

    /** J09's rule: a video whose count is no number ends the reply's parse, as a missing key does. */
    @Test
    public void countThatIsNoNumberEndsTheParse() {
        RegularAllVideo all = openAllVideos();
        // viewscount is null. The test expects this one bad count to leave the list empty rather
        // than skip the item.
        new AllVideoJsonListener(all).onResponse("{\"channelvideo\":{\"items\":[{\"videoid\":\"1\",\"channelid\":\"1\","
                + "\"videourl\":\"5KHXe3PYiGc\",\"videotitle\":\"The lost umbrella\",\"uploaddate\":\"02/08/2020 05:13:00\","
                + "\"imageurl\":\"\",\"categoryid\":\"1\",\"isactive\":\"1\",\"likescount\":\"30\",\"viewscount\":null,"
                + "\"dislikecount\":\"0\",\"videodesc\":\"\",\"lastmodified\":\"\"}]}}");
        assertEquals(0, rows(all.recyclerView));
    }

    /** J09: a channel without videos shows the empty view and no scroll-to-top button. */
    @Test
    public void allVideosWithoutVideosShowsEmptyView() throws IOException {
        RegularHome home = AppHost.startApp();
        // The videos are removed after Home has loaded, so Home still fills and only the All
        // videos screen sees an empty channel.
        serveNoVideos();
        shadowOf(home).clickMenuItem(R.id.allvideo);
        RegularAllVideo all = AppHost.follow(RegularAllVideo.class);
        assertTrue(AppHost.idleUntil(() -> all.emptyView.getVisibility() == View.VISIBLE, 10000));
        assertEquals("No videos found", all.emptyView.getText().toString());
        assertEquals(View.GONE, all.fab.getVisibility());
        assertEquals(0, rows(all.recyclerView));
    }

    /**
     * J10: a keyword with a space finds its video; a search's next page comes on scrolling; Back
     * ends the search and shows the list again; a keyword that finds nothing shows the empty view.
     */
    @Test
    public void searchFindsPagesAndBackReloadsList() {
        RegularAllVideo all = openAllVideos();
        // The keyword has a space and matches only video 41's title.
        search(all, "comedy night");
        assertTrue(AppHost.idleUntil(() -> rows(all.recyclerView) == 1, 10000));
        assertEquals("Comedy night live", title(all.recyclerView, 0));

        search(all, "short clip");
        // The "short clip" search finds more than one page, so a swipe loads its second page.
        assertTrue(AppHost.idleUntil(() -> rows(all.recyclerView) == 15, 10000));
        swipeToEnd(all.recyclerView);
        assertTrue(AppHost.idleUntil(() -> rows(all.recyclerView) == 30, 10000));
        assertEquals(View.GONE, all.pageProgressBar.getVisibility());

        // Back while searching clears the query and reloads the normal list from its first page.
        all.onBackPressed();
        assertEquals("", all.searchView.getQuery().toString());
        assertTrue(AppHost.idleUntil(() -> rows(all.recyclerView) == 15, 10000));
        assertEquals("Comedy night live", title(all.recyclerView, 0));

        search(all, "no such words");
        assertTrue(AppHost.idleUntil(() -> all.emptyView.getVisibility() == View.VISIBLE, 10000));
        assertEquals(0, rows(all.recyclerView));
        assertEquals(View.GONE, all.fab.getVisibility());

        // a search's page that cannot come (the server is gone) takes its spinner away again
        search(all, "short clip");
        assertTrue(AppHost.idleUntil(() -> rows(all.recyclerView) == 15, 10000));
        // The first search page is loaded before the server stops, so only the second page request
        // fails.
        AppHost.server.stop();
        swipeToEnd(all.recyclerView);
        // searchPage counts its request as soon as it is made, so it is 2 even though that page
        // never came.
        assertEquals(2, all.searchPage);
        assertTrue(AppHost.idleUntil(() -> all.pageProgressBar.getVisibility() == View.GONE, 10000));
    }

    /**
     * The page counters: each search, and the list shown again after one, pages on from page 2;
     * past the last page the spinner goes and the rows stay.
     */
    @Test
    public void eachSearchAndTheReloadedListPageFromPageTwo() {
        RegularAllVideo all = openAllVideos();
        swipeToEnd(all.recyclerView);
        assertTrue(AppHost.idleUntil(() -> rows(all.recyclerView) == 30, 10000));
        // The sixteenth row is the first row of page 2 of the plain list. It is kept to check
        // after the search that the list pages from page 2 again.
        String sixteenth = title(all.recyclerView, 15);

        search(all, "short clip");
        AppHost.idleUntil(() -> rows(all.recyclerView) == 15, 10000);
        swipeToEnd(all.recyclerView);
        AppHost.idleUntil(() -> rows(all.recyclerView) == 30, 10000);
        // Row sixteen of the "short clip" search, taken from that search's page 2.
        String sixteenthFound = title(all.recyclerView, 15);

        // A new search must restart its page counter. If the counter carried on from "short clip",
        // the swipe would bring page 3 and row sixteen would differ.
        search(all, "clip");
        AppHost.idleUntil(() -> rows(all.recyclerView) == 15, 10000);
        swipeToEnd(all.recyclerView);
        assertTrue(AppHost.idleUntil(() -> rows(all.recyclerView) == 30, 10000));
        // The two searches' second pages start with the same row, which shows each search paged
        // from page 2.
        assertEquals(sixteenthFound, title(all.recyclerView, 15));
        swipeToEnd(all.recyclerView);
        // The third page of "clip" has ten rows, 15 + 15 + 10 = 40.
        assertTrue(AppHost.idleUntil(() -> rows(all.recyclerView) == 40, 10000));
        swipeToEnd(all.recyclerView);
        // The fourth request finds nothing. searchPage becomes 4, the spinner hides, and the rows
        // stay at forty.
        assertTrue(AppHost.idleUntil(() -> all.searchPage == 4 && all.pageProgressBar.getVisibility() == View.GONE, 10000));
        assertEquals(40, rows(all.recyclerView));

        all.onBackPressed();
        AppHost.idleUntil(() -> rows(all.recyclerView) == 15, 10000);
        swipeToEnd(all.recyclerView);
        assertTrue(AppHost.idleUntil(() -> rows(all.recyclerView) == 30, 10000));
        // After Back, the reloaded list pages from page 2 again and shows the same sixteenth row
        // as before the searches.
        assertEquals(sixteenth, title(all.recyclerView, 15));
    }

    /** J11: a category chip on Home opens its videos, and the next page comes on scrolling. */
    @Test
    public void categoryChipOpensItsVideosWithPaging() {
        RegularHome home = AppHost.startApp();
        // Home's first category chip is category 1.
        tap(home.categoryList, 0);
        RegularSubCategory sub = AppHost.follow(RegularSubCategory.class);
        assertEquals("1", sub.categoryId);
        assertEquals("Comedy", sub.categoryTitle);
        assertTrue(AppHost.idleUntil(() -> rows(sub.recyclerView) == 15, 10000));
        assertEquals("Comedy night live", title(sub.recyclerView, 0));
        swipeToEnd(sub.recyclerView);
        // Category 1 holds seventeen videos, so the second page adds only two rows, 15 + 2.
        assertTrue(AppHost.idleUntil(() -> rows(sub.recyclerView) == 17, 10000));
    }

    /** J12: all categories from Home's menu: a grid, its next page on scrolling, a tap opens one. */
    @Test
    public void categoriesGridPagesAndOpensCategory() {
        RegularHome home = AppHost.startApp();
        shadowOf(home).clickMenuItem(R.id.category);
        RegularCategory categories = AppHost.follow(RegularCategory.class);
        assertTrue(AppHost.idleUntil(() -> rows(categories.recyclerView) == 15, 10000));
        assertEquals(View.GONE, categories.emptyView.getVisibility());
        swipeToEnd(categories.recyclerView);
        // Twenty categories make a first page of fifteen and a second of five.
        assertTrue(AppHost.idleUntil(() -> rows(categories.recyclerView) == 20, 10000));
        categories.recyclerView.scrollToPosition(19);
        AppHost.idleUntil(() -> categories.gridLayoutManager.findViewByPosition(19) != null, 2000);
        // Row 19, the last row, is the last category appended in setUp.
        assertEquals("Playlist 20", ((TextView) categories.gridLayoutManager.findViewByPosition(19)
                .findViewById(R.id.tv)).getText().toString());

        categories.recyclerView.scrollToPosition(1);
        AppHost.idleUntil(() -> categories.gridLayoutManager.findViewByPosition(1) != null, 2000);
        // Row 1 is category 2, which holds five videos, so one page covers it.
        tap(categories.recyclerView, 1);
        RegularSubCategory sub = AppHost.follow(RegularSubCategory.class);
        assertEquals("2", sub.categoryId);
        assertEquals("Music", sub.categoryTitle);
        assertTrue(AppHost.idleUntil(() -> rows(sub.recyclerView) == 5, 10000));
    }

    /** J13: a card of All videos opens the player with that video's extras. */
    @Test
    public void videoCardOpensPlayerWithItsExtras() {
        RegularAllVideo all = openAllVideos();
        tap(all.recyclerView, 0);
        Intent intent = AppHost.nextStarted();
        assertEquals(RegularPlayVideo.class.getName(), intent.getComponent().getClassName());
        assertEquals(NEWEST, intent.getStringExtra("Video"));
        assertEquals("Comedy night live", intent.getStringExtra("Title"));
        assertEquals("Comedy night live: tickets and the full show at https://studio.example/live", intent.getStringExtra("Desc"));
        // Worked numbers: 2500 likes show as "2K" and 125000 views as "1L Views". Dislikes stay
        // "12", as stored.
        assertEquals("2K", intent.getStringExtra("Like"));
        assertEquals("12", intent.getStringExtra("Dislike"));
        assertEquals("1L Views", intent.getStringExtra("View"));
        // launch starts the recorded intent as the activity, so the player is built from exactly
        // the extras checked above.
        RegularPlayVideo player = AppHost.launch(intent);
        assertEquals("Comedy night live", player.titleText.getText().toString());
    }

    /** Taps the list's first card: the player is started with that card's video and title. */
    static void assertFirstCardOpensPlayer(RecyclerView list) {
        // The first card must already be on screen. The callers wait for it before calling this
        // method.
        View card = list.getLayoutManager().findViewByPosition(0);
        // The card keeps its video id in a TextView, and the test compares it with the Video extra
        // of the player intent.
        String video = ((TextView) card.findViewById(R.id.videoUrl)).getText().toString();
        String title = ((TextView) card.findViewById(R.id.textViewTitle)).getText().toString();
        tap(list, 0);
        Intent intent = AppHost.nextStarted();
        assertEquals(RegularPlayVideo.class.getName(), intent.getComponent().getClassName());
        // The id read from the card must be eleven characters long.
        assertEquals(11, video.length());
        assertEquals(video, intent.getStringExtra("Video"));
        assertEquals(title, intent.getStringExtra("Title"));
    }

    /** J13: the cards of Home's two strips and of a category's list open the player the same way. */
    @Test
    public void everyVideoListOpensThePlayerWithItsCard() {
        RegularHome home = AppHost.startApp();
        assertFirstCardOpensPlayer(home.recentlyPlayedList);
        assertFirstCardOpensPlayer(home.mostPopularList);
        tap(home.categoryList, 0);
        RegularSubCategory sub = AppHost.follow(RegularSubCategory.class);
        // A category's list loads after it opens, so the first card is waited for before it is
        // read.
        AppHost.idleUntil(() -> sub.layoutManager.findViewByPosition(0) != null, 10000);
        assertFirstCardOpensPlayer(sub.recyclerView);
    }

    /**
     * J14: the player loads the video's embed page and shows its title and counts; the arrow and
     * the title open and close the description, whose link is clickable.
     */
    @Test
    public void playerShowsVideoAndTogglesDescription() {
        RegularPlayVideo player = openPlayerFromHome(AppHost.startApp());
        assertEquals("https://www.youtube.com/embed/" + NEWEST, shadowOf(player.webView).getLastLoadedUrl());
        // The description arrives after the player opens, so the text is awaited before its
        // visibility and spans are checked.
        AppHost.idleUntil(() -> player.moreText.getText().length() > 0, 5000);
        Intent card = player.getIntent();
        assertEquals("Comedy night live", player.titleText.getText().toString());
        assertEquals(card.getStringExtra("View"), player.viewsText.getText().toString());
        assertEquals(card.getStringExtra("Like"), player.likeText.getText().toString());
        assertEquals(card.getStringExtra("Dislike"), player.dislikeText.getText().toString());
        assertFalse(player.viewsText.getText().toString().isEmpty());
        // The description starts hidden.
        assertEquals(View.GONE, player.moreText.getVisibility());

        player.moreImage.performClick();
        // A fixed half-second pause lets the show and layout finish, so the height check below
        // sees the measured view.
        AppHost.idleUntil(() -> false, 500);
        assertEquals(View.VISIBLE, player.moreText.getVisibility());
        assertTrue(player.moreText.getHeight() > 0);
        // The link in the description must be a URLSpan, and the LinkMovementMethod checked next
        // lets a touch follow it.
        URLSpan[] links = ((Spanned) player.moreText.getText()).getSpans(0, player.moreText.length(), URLSpan.class);
        assertEquals("https://studio.example/live", links[0].getURL());
        assertTrue(player.moreText.getMovementMethod() instanceof LinkMovementMethod);

        // The title toggles the description as the arrow does: one click hides it, the next shows
        // it again.
        player.titleText.performClick();
        assertTrue(AppHost.idleUntil(() -> player.moreText.getVisibility() == View.GONE, 2000));
        player.titleText.performClick();
        assertTrue(AppHost.idleUntil(() -> player.moreText.getVisibility() == View.VISIBLE, 2000));
    }

    /** J16: share sends the video's YouTube link through the app chooser. */
    @Test
    public void shareSendsYouTubeLink() {
        RegularPlayVideo player = openPlayerFromHome(AppHost.startApp());
        player.shareImage.performClick();
        Intent chooser = AppHost.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://www.youtube.com/watch?v=" + NEWEST, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Checkout this Video.", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * J17: the related videos under the player (an ad row after every five), the next page on
     * swiping to the end, and a tap that opens that video in a new player.
     */
    @Test
    public void relatedVideosPageAndOpenNext() {
        RegularPlayVideo player = openPlayerFromHome(AppHost.startApp());
        // Eighteen rows are the fifteen videos of the page plus three ad rows, one after each
        // five.
        assertTrue(AppHost.idleUntil(() -> rows(player.recyclerView) == 18, 10000));
        assertTrue(AppHost.idleUntil(() -> player.recyclerView.getChildCount() > 1, 2000));
        swipeToEnd(player.recyclerView);
        // The second page adds another fifteen videos and three ads, 18 + 18 = 36.
        assertTrue(AppHost.idleUntil(() -> rows(player.recyclerView) == 36, 10000));
        // page 2 counts in lakhs as page 1 does: 5044652 views, 238662 likes
        ContinueItem goats = (ContinueItem) RegularPlayVideo.getItems2(player).stream()
                .filter(row -> row instanceof ContinueItem && ((ContinueItem) row).title.equals("Goats on a roof"))
                .findFirst().get();
        // Worked numbers: 5044652 views divided by 100000 is 50.4, shown as "50L Views". 238662
        // likes divided by 100000 is 2.38, shown as "2L".
        assertEquals("50L Views", goats.details);
        assertEquals("2L", goats.likes);

        player.recyclerView.scrollToPosition(0);
        AppHost.idleUntil(() -> player.layoutManager.findViewByPosition(1) != null, 2000);
        // Row 1 is the first video, since the list is scrolled back to its start before the tap.
        tap(player.recyclerView, 1);
        // The tapped video replaces the current player: this one finishes and a new one starts,
        // keeping the same listUrl for its related list.
        assertTrue(player.isFinishing());
        RegularPlayVideo next = AppHost.follow(RegularPlayVideo.class);
        assertEquals("A dog learns to fetch", next.title);
        assertEquals("eyCPfR2JuSk", next.videoId);
        assertEquals(player.listUrl, next.listUrl);
        assertEquals("https://www.youtube.com/embed/eyCPfR2JuSk", shadowOf(next.webView).getLastLoadedUrl());
        assertTrue(AppHost.idleUntil(() -> rows(next.recyclerView) == 18, 10000));
    }

    /**
     * J19: the fifth opening of the player asks to rate the app; Later starts the count again, so
     * the next opening does not ask.
     */
    @Test
    public void ratePromptOnFifthOpeningAndLaterCountsAgain() {
        RegularHome home = AppHost.startApp();
        // Openings one to four show no dialog.
        for (int i = 1; i <= 4; i++) {
            openPlayerFromHome(home);
            assertNull(ShadowDialog.getLatestDialog());
        }
        openPlayerFromHome(home);
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rate_app_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Later removes pref_launch_count, so counting starts again from nothing.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(appPrefs().contains("pref_launch_count"));

        openPlayerFromHome(home);
        assertFalse(latestDialog().isShowing());
        // The opening after Later counts as 1 and does not ask.
        assertEquals(1, appPrefs().getInt("pref_launch_count", 0));
    }

    /**
     * The prompt's other answers: Rate Now opens the store page, Feedback the feedback screen; both
     * stop the prompt and the count. The categories screen counts the same openings and asks the same.
     */
    @Test
    public void rateNowAndFeedbackEndThePrompt() {
        RegularHome home = AppHost.startApp();
        // Starting the count at 4 makes the next opening the fifth, so the prompt shows at once.
        appPrefs().edit().putInt("pref_launch_count", 4).commit();
        openPlayerFromHome(home);
        // The player's own start is taken off the record first, so the next nextStarted returns
        // the store intent.
        AppHost.nextStarted();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent store = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.elreto.premium_white", store.getDataString());
        // Rate Now sets pref_app_rate to false, which stops the prompt for good.
        assertFalse(appPrefs().getBoolean("pref_app_rate", true));
        openPlayerFromHome(home);
        assertFalse(latestDialog().isShowing());
        // The count still rises to 5 after Rate Now, but with pref_app_rate false no dialog shows.
        assertEquals(5, appPrefs().getInt("pref_launch_count", 0));

        // The prompt state is reset so the categories screen starts from the fifth opening too.
        appPrefs().edit().putBoolean("pref_app_rate", true).putInt("pref_launch_count", 4).commit();
        shadowOf(home).clickMenuItem(R.id.category);
        AppHost.follow(RegularCategory.class);
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rate_app_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The neutral button is Feedback. It opens RegularFeedback and also sets pref_app_rate to
        // false.
        press(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(RegularFeedback.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertFalse(appPrefs().getBoolean("pref_app_rate", true));
    }

    /**
     * J20: a push for a video names only its id; the player fetches the video's details and
     * starts again showing them.
     */
    @Test
    public void videoOpenedByIdShowsFetchedDetails() {
        AppHost.startApp();
        // The push carries only a title, a text and an image URL, and that URL path holds the
        // video id.
        RemoteMessage push = new RemoteMessage.Builder("all@fcm.googleapis.com").addData("title", "New video")
                .addData("content", "Watch it now")
                .addData("imageUrl", AppHost.server.baseUrl() + "/vi/" + NEWEST + "/hqdefault.jpg").build();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(push);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's content intent is taken as the app would receive it when the
        // notification is tapped. It is read from notification id 1.
        Intent tapped = shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();

        // The player opened by id has only the id, so it fetches the details, then finishes and
        // starts a new player with them.
        RegularPlayVideo byId = AppHost.launch(tapped);
        RegularPlayVideo shown = AppHost.follow(RegularPlayVideo.class);
        assertTrue(byId.isFinishing());
        assertEquals(NEWEST, shown.videoId);
        assertEquals("https://www.youtube.com/embed/" + NEWEST, shadowOf(shown.webView).getLastLoadedUrl());
        assertEquals("Comedy night live", shown.titleText.getText().toString());
        // 125000 views show as "1L" here, with no "Views" suffix.
        assertEquals("1L", shown.viewsText.getText().toString());
        // The description comes from the fetched details and can arrive after the screen shows, so
        // it is awaited.
        assertTrue(AppHost.idleUntil(() -> shown.moreText.getText().toString()
                .equals("Comedy night live: tickets and the full show at https://studio.example/live"), 5000));
    }
}
