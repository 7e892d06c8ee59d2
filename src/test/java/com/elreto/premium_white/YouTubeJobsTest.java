/*
 * Drives the app's home, player, comments and replies screens under Robolectric and checks what
 * they show after talking to the backend that AppHost serves. Each test starts from Home, or opens
 * the comments screen straight from an intent. It signs in through RegularSignIn, with AppHost
 * answering Play services, and then clicks, types and waits. Background work is waited out either
 * with AppHost.idleUntil polling a condition or with clickAndSettle draining the AsyncTask queue.
 * The static helpers at the end find rows, texts and shown drawables, so the assertions stay
 * short.
 */
package com.elreto.premium_white;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.elreto.premium_white.AppHost.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ReplyItem;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 9: the player's like / dislike (J15) and the video comments and replies (J18), through the
 * YouTube client against the stand-in server; Play services' part (sign-in result, OAuth token) is
 * AppHost's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppHost.PlayServicesAuth.class, AppHost.PlayServicesSignOut.class},
        instrumentedPackages = "com.google.android.gms.auth")
public class YouTubeJobsTest {

    /** A user of the stand-in's data file, so comments carry that user's name. */
    static final String EMAIL = "ben.carter@mail.example";
    // Passed with EMAIL to AppHost.answerSignIn, then expected as the author text of the comment
    // and reply the signed-in user posts; commentsListAndReplies compares a seeded reply's author
    // with a literal equal to it.
    static final String NAME = "Ben Carter";

    // AppHost.start runs before, and AppHost.stop after, every test, so each test's app and host
    // begin anew.
    @Before
    public void setUp() {
        AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.stop();
    }

    /** J15: like asks for sign-in, which comes back to the video; the like is on YouTube, so the next player shows it. */
    @Test
    public void likeAfterSignInIsShownByTheNextPlayer() throws Exception {
        RegularHome home = AppHost.startApp();
        RegularPlayVideo player = openPlayer(home);
        // Before sign-in, like opens the sign-in screen instead of rating; signIn() returns a new
        // player activity, so the next two checks prove it plays the same video.
        player.likeImage.performClick();
        RegularPlayVideo signedIn = signIn();
        assertEquals(player.videoId, signedIn.videoId);
        assertEquals(player.title, signedIn.title);
        // rating stays null until the signed-in player has read the user's rating; "none" means
        // the read is done and nothing is rated yet.
        assertTrue(AppHost.idleUntil(() -> "none".equals(signedIn.rating), 10000));

        signedIn.likeImage.performClick();
        // No idling happens between the click and this check, so the like icon must change inside
        // the click handler itself.
        assertEquals(R.drawable.like, shown(signedIn.likeImage));
        RegularPlayVideo next = openPlayer(home);
        // A fresh player reads the rating from the server, which shows that the like was sent and
        // not only drawn.
        assertTrue(AppHost.idleUntil(() -> "like".equals(next.rating), 10000));
        assertEquals(R.drawable.like, shown(next.likeImage));
        assertEquals(R.drawable.dislike_none, shown(next.dislikeImage));
    }

    /** J15 rules: before sign-in nothing is rated; like toggles like/none, dislike dislike/none, each replacing the other. */
    @Test
    public void likeAndDislikeToggle() throws Exception {
        RegularHome home = AppHost.startApp();
        RegularPlayVideo first = openPlayer(home);
        // The dislike click before sign-in opens the sign-in screen that signIn() follows below;
        // rating staying null shows nothing was rated meanwhile.
        clickAndSettle(first.dislikeImage);
        assertNull(first.rating);
        assertEquals(R.drawable.dislike_none, shown(first.dislikeImage));
        RegularPlayVideo player = signIn();
        assertTrue(AppHost.idleUntil(() -> "none".equals(player.rating), 10000));

        // Each click is settled before the next, so the rate call of one click has run before the
        // next toggle reads the state.
        clickAndSettle(player.likeImage);
        assertEquals("like", player.rating);
        clickAndSettle(player.likeImage);
        assertEquals("none", player.rating);
        clickAndSettle(player.dislikeImage);
        assertEquals("dislike", player.rating);
        clickAndSettle(player.dislikeImage);
        assertEquals("none", player.rating);
        // After this click rating is "dislike", so the like click that follows shows like
        // replacing dislike in one step, with the dislike icon reset.
        clickAndSettle(player.dislikeImage);
        clickAndSettle(player.likeImage);
        assertEquals("like", player.rating);
        assertEquals(R.drawable.like, shown(player.likeImage));
        assertEquals(R.drawable.dislike_none, shown(player.dislikeImage));
        // The reverse case: dislike replaces a like, and both icons swap.
        clickAndSettle(player.dislikeImage);
        assertEquals("dislike", player.rating);
        assertEquals(R.drawable.like_none, shown(player.likeImage));
        assertEquals(R.drawable.dislike, shown(player.dislikeImage));
        // The last state, "dislike", must be what the server holds for the next player.
        RegularPlayVideo next = openPlayer(home);
        assertTrue(AppHost.idleUntil(() -> "dislike".equals(next.rating), 10000));
    }

    /** J18: comment on the video after sign-in, read it in the comments, reply to it and read the reply. */
    @Test
    public void commentThenReplyAndReadTheReplies() throws Exception {
        RegularHome home = AppHost.startApp();
        // The comment icon before sign-in only leads to sign-in, so the signed-in player's icon is
        // clicked again to open the input.
        openPlayer(home).commentImage.performClick();
        RegularPlayVideo player = signIn();
        player.commentImage.performClick();
        player.commentInput.setText("Great clip");
        player.sendImage.performClick();
        // The toast is the only sign that the post finished; it is polled because the post runs in
        // the background.
        assertTrue(AppHost.idleUntil(() -> "Comment Posted".equals(ShadowToast.getTextOfLatestToast()), 10000));

        player.commentsText.performClick();
        RegularVideoComment comments = AppHost.follow(RegularVideoComment.class);
        // Exactly one row means this video starts with no threads and the new comment is the only
        // one.
        assertTrue(AppHost.idleUntil(() -> comments.adapter.getItemCount() == 1, 10000));
        View row = row(comments.recyclerView, 0);
        assertEquals(NAME, text(row, R.id.title));
        assertEquals("Great clip", text(row, R.id.subTitle));

        // The row is tapped before its reply button is used, the same order every replying test
        // keeps; row still refers to the view fetched before the tap.
        tap(comments.recyclerView, 0);
        row.findViewById(R.id.reply).performClick();
        ((EditText) row.findViewById(R.id.addCmt)).setText("Thanks!");
        row.findViewById(R.id.add).performClick();
        // The row is looked up again on every poll, because the list may rebind position 0 once
        // the reply count changes from none to one.
        assertTrue(AppHost.idleUntil(() -> "Reply Added".equals(ShadowToast.getTextOfLatestToast())
                && "View 1 Reply".equals(text(row(comments.recyclerView, 0), R.id.viewreply)), 10000));

        tap(comments.recyclerView, 0);
        row(comments.recyclerView, 0).findViewById(R.id.viewreply).performClick();
        RegularVideoReply replies = AppHost.follow(RegularVideoReply.class);
        assertTrue(AppHost.idleUntil(() -> replies.adapter.getItemCount() == 1, 10000));
        View reply = row(replies.replyRecyclerView, 0);
        assertEquals(NAME, text(reply, R.id.name));
        assertEquals("Thanks!", text(reply, R.id.txtReply));
        // A reply row also shows the text of the comment it answers.
        assertEquals("Great clip", text(reply, R.id.comment));
    }

    /** J18 rules: each thread row shows author, text, avatar, likes and day, and "View N Reply/Replies" by its count; a comment's replies show the comment. */
    @Test
    public void commentsListAndReplies() {
        // Opens the comments screen straight from an intent for a video of the data file, which
        // has three threads.
        RegularVideoComment comments = openComments("5KHXe3PYiGc");
        // Waiting for row 2 to be laid out as well as for the count, because row() gives null for
        // positions not yet laid out.
        assertTrue(AppHost.idleUntil(() -> comments.adapter.getItemCount() == 3
                && row(comments.recyclerView, 2) != null, 10000));
        assertEquals(View.GONE, comments.emptyView.getVisibility());
        View latest = row(comments.recyclerView, 0);
        assertEquals("Chloe Martin", text(latest, R.id.title));
        assertEquals("Part 2 please!", text(latest, R.id.subTitle));
        // Likes and day are one text, joined by two spaces.
        assertEquals("0 Likes  2020-02-15", text(latest, R.id.txtLike));
        // A thread with no replies shows no link; one reply gives the singular "Reply", two give
        // "Replies".
        assertEquals("", text(latest, R.id.viewreply));
        assertEquals("View 1 Reply", text(row(comments.recyclerView, 1), R.id.viewreply));
        assertEquals("View 2 Replies", text(row(comments.recyclerView, 2), R.id.viewreply));
        // The avatar loads in the background, so this waits until a bitmap has been set.
        assertTrue(AppHost.idleUntil(() -> ((ImageView) latest.findViewById(R.id.imageView)).getDrawable() instanceof BitmapDrawable, 10000));

        // Row 2 is the thread with two replies.
        tap(comments.recyclerView, 2);
        row(comments.recyclerView, 2).findViewById(R.id.viewreply).performClick();
        RegularVideoReply replies = AppHost.follow(RegularVideoReply.class);
        assertTrue(AppHost.idleUntil(() -> replies.adapter.getItemCount() == 2 && row(replies.replyRecyclerView, 1) != null, 10000));
        assertEquals("Ben Carter", text(row(replies.replyRecyclerView, 0), R.id.name));
        assertEquals("Same here, watched it three times.", text(row(replies.replyRecyclerView, 0), R.id.txtReply));
        assertEquals("The umbrella deserves an award.", text(row(replies.replyRecyclerView, 1), R.id.txtReply));
        assertEquals("The ending got me every time.", text(row(replies.replyRecyclerView, 1), R.id.comment));

        // a reply whose author has no picture
        replies.replies.add(new ReplyItem("Me too.", "Dana", null, "", "The ending got me every time."));
        replies.adapter.notifyItemInserted(2);
        // A shorter wait, as only layout is involved.
        assertTrue(AppHost.idleUntil(() -> row(replies.replyRecyclerView, 2) != null, 2000));
        assertEquals("Me too.", text(row(replies.replyRecyclerView, 2), R.id.txtReply));
    }

    /** J18 rules: a blank comment or reply is refused; a reply before sign-in asks for it, back to this video's player. */
    @Test
    public void blankTextRefusedAndReplyNeedsSignIn() {
        RegularHome home = AppHost.startApp();
        RegularPlayVideo player = openPlayer(home);
        player.commentImage.performClick();
        // "Play" as stringIntent sends the app back to the player after sign-in; the old player
        // activity stays usable for the checks that follow.
        assertEquals("Play", AppHost.follow(RegularSignIn.class).stringIntent);
        // Whitespace only counts as blank: the error is set and the input stays open.
        player.commentInput.setText("   ");
        player.sendImage.performClick();
        assertEquals("Add Comment to Post", player.commentInput.getError().toString());
        assertEquals(View.VISIBLE, player.commentInput.getVisibility());
        player.commentsText.performClick();
        RegularVideoComment empty = AppHost.follow(RegularVideoComment.class);
        // Nothing was posted in this test, so the first video's comments screen shows its empty
        // view.
        assertTrue(AppHost.idleUntil(() -> empty.emptyView.getVisibility() == View.VISIBLE, 10000));

        RegularVideoComment comments = openComments("5KHXe3PYiGc");
        assertTrue(AppHost.idleUntil(() -> comments.adapter.getItemCount() == 3 && row(comments.recyclerView, 0) != null, 10000));
        tap(comments.recyclerView, 0);
        View row = row(comments.recyclerView, 0);
        row.findViewById(R.id.reply).performClick();
        EditText box = (EditText) row.findViewById(R.id.addCmt);
        // A single space is refused like an empty reply.
        box.setText(" ");
        row.findViewById(R.id.add).performClick();
        assertEquals("Add Reply to Comment", box.getError().toString());
        // A non-blank reply before sign-in opens sign-in with the video id as videoPath, so the
        // app returns to this video's player.
        box.setText("Soon!");
        row.findViewById(R.id.add).performClick();
        RegularSignIn signIn = AppHost.follow(RegularSignIn.class);
        assertEquals("Play", signIn.stringIntent);
        assertEquals("5KHXe3PYiGc", signIn.videoPath);
        // The reply link stays empty, as no reply was stored.
        assertEquals("", text(row, R.id.viewreply));
    }

    /** From Home: the first recent video card opens the player. */
    static RegularPlayVideo openPlayer(RegularHome home) {
        // Taps the first card of the recently played list; AppHost.follow then gives the activity
        // that the tap started.
        tap(home.recentlyPlayedList, 0);
        return AppHost.follow(RegularPlayVideo.class);
    }

    /** The comments of a video, opened with the intent the player's "Comments" builds. */
    static RegularVideoComment openComments(String videoId) {
        // "Video" carries the id the comments screen loads; the title is not checked by these
        // tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegularVideoComment.class)
                .putExtra("Video", videoId).putExtra("Title", "The lost umbrella");
        // setup() takes the activity through create, start and resume, so its first load has begun
        // when it returns.
        return Robolectric.buildActivity(RegularVideoComment.class, intent).setup().get();
    }

    /** Signs in on the screen the app opened (Play services answers), and follows the app back to the player. */
    static RegularPlayVideo signIn() throws Exception {
        RegularSignIn signIn = AppHost.follow(RegularSignIn.class);
        ((ViewGroup) signIn.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        AppHost.answerSignIn(signIn, EMAIL, NAME);
        return AppHost.follow(RegularPlayVideo.class);
    }

    /**
     * Clicks, then waits until the background work queued so far (AsyncTask runs one task at a
     * time) is done and its results are shown.
     */
    static void clickAndSettle(View button) {
        button.performClick();
        // AsyncTask.execute queues on the serial executor, so this marker runs only after every
        // task the click queued; if the click queued none, it runs at once and the wait ends on
        // the first poll.
        AtomicBoolean done = new AtomicBoolean();
        AsyncTask.execute(() -> done.set(true));
        assertTrue(AppHost.idleUntil(done::get, 10000));
        // Runs what the finished tasks posted to the main thread, such as their onPostExecute, so
        // the shown state is current.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        // Gives null for a position the layout manager has not laid out, which is why the tests
        // wait for non-null rows.
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View row, int id) {
        // A null row, as from a position not yet laid out, makes this throw.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int shown(ImageView image) {
        // Gives the resource id the shown drawable was loaded from, so it can be compared with
        // R.drawable ids.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
