/*
 * Drives the blog, a post's comments and a comment's replies end to end against BackendServer,
 * each test starting from the app's launch. setUp copies the backend's data file with two posts
 * rewritten, points backend.data at the copy and starts AppHost, so every test begins with fresh
 * server data. The helpers reach each screen by tapping the views a user would, waiting for the
 * activity the app starts and launching it. Sign-in goes through RegularSignIn, with
 * AppHost.answerSignIn returning the Play services result. tap sends real touch events through the
 * window so touch listeners fire.
 */
package com.elreto.premium_white;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BlogCommentResponseListener;
import app.ui.BlogCommentResponseListener2;
import app.ui.BlogResponseListener;
import app.ui.CommentCountResponseListener;
import app.ui.LikesResponseHandler;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Issue 11: the blog (J31-J35), the comments of a post (J36-J39) and the replies of a comment (J40),
 * reached from the app's start: Home's menu Blog opens RegularBlog. A phone-sized screen, so that a whole
 * blog card (its 240dp image and the buttons under it) is on screen to be touched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BlogJobsTest {

    /**
     * The EXTRA_TEXT expected in both the image share and the link share.
     */
    private static final String PLAY_LINK = "https://play.google.com/store/apps/details?id=com.elreto.premium_white";

    /**
     * The latest post (first row) gets a description of four paragraphs, stored as the backend
     * stores text, escaped (a backslash-u accent, backslash-n new lines): the app unescapes it, and
     * four lines are more than the card's two, so Showmore... shows.
     */
    private static final String LONG_TEXT = "Caf\\u00e9 talk in the group chat.\\nEverybody agrees to meet at eight."
            + "\\nAt nine nobody has left home.\\nAt ten the chat plans next week.";

    @Before
    public void setUp() throws IOException {
        // Lines are tab-separated, and post lines begin with "post", a tab, the post's id and
        // another tab.
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/backend/data.txt"), StandardCharsets.UTF_8)) {
            // Keeps everything up to and including the last tab and replaces the last field with
            // LONG_TEXT; post 35 is the one shown in row 0.
            if (line.startsWith("post\t35\t")) {
                line = line.substring(0, line.lastIndexOf('\t') + 1) + LONG_TEXT;
            }
            if (line.startsWith("post\t1\t")) {
                // a post with neither title nor text
                line = line.substring(0, line.indexOf("post-1\t") + 7) + "\t";
            }
            // Every other line is copied unchanged, so the comments, likes and counts the tests
            // expect stay as they are.
            lines.add(line);
        }
        // Writing a copy leaves the file under stubs untouched for other tests.
        Path data = Files.createTempFile("blog-data", ".txt");
        Files.write(data, lines, StandardCharsets.UTF_8);
        // The copy is removed when the JVM exits, not at the end of the test.
        data.toFile().deleteOnExit();
        // Must come before AppHost.start(), which starts the server that reads this property;
        // stop() clears it again.
        System.setProperty("backend.data", data.toString());
        AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.stop();
    }

    /** J31: Home's menu Blog lists every page of posts; Showmore... opens the text, Showless closes it. */
    @Test
    public void blogListsEveryPageAndShowsMoreOrLess() {
        RegularBlog blog = openBlog(AppHost.startApp());
        // 35 rows means every page was fetched and appended, not just the first.
        assertEquals(35, blog.rView.getAdapter().getItemCount());
        View card = row(blog.rView, 0);
        assertEquals("The group chat: expectation versus reality", text(card, R.id.title));
        assertEquals("View 3 Comments", text(card, R.id.viewComment));
        assertEquals(View.GONE, blog.emptyView.getVisibility());

        TextView desc = card.findViewById(R.id.desc);
        assertEquals("Caf\u00e9 talk in the group chat.\nEverybody agrees to meet at eight.\nAt nine nobody has left home."
                + "\nAt ten the chat plans next week.", desc.getText().toString());
        TextView more = card.findViewById(R.id.btShowmore);
        assertEquals(View.VISIBLE, more.getVisibility());
        // tap settles the looper before and after, so the label and maxLines already show the
        // toggle.
        tap(more);
        assertEquals("Showless", more.getText().toString());
        assertEquals(Integer.MAX_VALUE, desc.getMaxLines());
        tap(more);
        assertEquals("Showmore...", more.getText().toString());
        assertEquals(2, desc.getMaxLines());
        // the last page (5 posts) ends with the oldest post
        assertEquals("Traffic jams: when nobody is watching", text(row(blog.rView, 34), R.id.title));
        // the post without title and text hides both; the cards of the others show theirs
        for (int i = 34; i >= 0; i--) {
            for (int id : new int[] {R.id.title, R.id.desc}) {
                TextView shown = row(blog.rView, i).findViewById(id);
                // Each title and text view is GONE when empty and VISIBLE otherwise; this covers
                // the rewritten post 1, whose title and text are both empty.
                assertEquals(shown.length() > 0 ? View.VISIBLE : View.GONE, shown.getVisibility());
            }
        }
    }

    /** J32: touching the like icon sends the like; the card shows the new total and 'Like Added'. */
    @Test
    public void likeShowsTheNewTotal() {
        RegularBlog blog = openBlog(AppHost.startApp());
        View card = row(blog.rView, 0);
        // The first post starts with no likes in the data file.
        assertEquals("0", text(card, R.id.txtLike));
        tap(card.findViewById(R.id.like));
        // The like goes to the server asynchronously, so the toast is awaited before the count is
        // read; exactly one toast means the tap sent exactly one like.
        assertTrue(AppHost.idleUntil(() -> "Like Added".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("1", text(card, R.id.txtLike));
        assertEquals(1, ShadowToast.shownToastCount());
        // getCreatedFromResId tells which drawable resource the icon now shows after the like.
        assertEquals(R.drawable.like, shadowOf(((ImageView) card.findViewById(R.id.like)).getDrawable()).getCreatedFromResId());
    }

    /** J33: the comment icon asks for sign-in first; back on the blog an empty comment is refused, a comment counts. */
    @Test
    public void commentOnACardSignsInFirstThenCounts() throws JSONException {
        RegularBlog blog = openBlog(AppHost.startApp());
        // Signed out, this tap starts RegularSignIn; signIn answers it and follows the app back to
        // a new RegularBlog.
        tap(row(blog.rView, 0).findViewById(R.id.comment));
        blog = signIn(RegularBlog.class);
        RegularBlog signedIn = blog;
        // The new blog loads its pages again; waiting for 35 rows makes sure row 0 is the same
        // post. The result is not checked here.
        AppHost.idleUntil(() -> signedIn.rView.getAdapter() != null && signedIn.rView.getAdapter().getItemCount() == 35, 15000);

        View card = row(blog.rView, 0);
        tap(card.findViewById(R.id.comment));
        EditText input = card.findViewById(R.id.addComment);
        assertEquals(View.VISIBLE, input.getVisibility());
        // With the input empty, send sets an error on it and does not post.
        tap(card.findViewById(R.id.send));
        assertEquals("Add Comment to Post", String.valueOf(input.getError()));

        input.setText("Best one this week");
        tap(card.findViewById(R.id.send));
        // The toast appears as soon as send is tapped, but the count label changes only after the
        // server answers, so it is awaited; 3 comments plus 1 gives "View 4 Comments".
        assertEquals("Comment Posted", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.idleUntil(() -> "View 4 Comments".equals(text(card, R.id.viewComment)), 10000));
        assertEquals(View.GONE, input.getVisibility());
    }

    /** J34: the share icon sends the post's image (a PNG through the FileProvider) with the Play Store link. */
    @Test
    public void shareSendsThePostImageWithTheStoreLink() {
        RegularBlog blog = openBlog(AppHost.startApp());
        tap(row(blog.rView, 0).findViewById(R.id.imageshare));
        // The local nextStarted waits up to 10 s and fails if the app started nothing.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(PLAY_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.elreto.premium_white.fileprovider", image.getAuthority());
        // The image is looked up by the URI's last path segment in the app's external Pictures
        // directory; a non-empty file means the image was written.
        File file = new File(blog.getExternalFilesDir(Environment.DIRECTORY_PICTURES), image.getLastPathSegment());
        assertTrue(file.length() > 0);
    }

    /** J35: the card menu deletes the post after the confirm dialog; its other item shares a link. */
    @Test
    public void postMenuDeletesAfterConfirmAndSharesALink() {
        RegularHome home = AppHost.startApp();
        RegularBlog blog = openBlog(home);
        tap(row(blog.rView, 0).findViewById(R.id.overflow));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's click listener directly with the delete item instead of touching the
        // shown menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete Post ? ", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Confirming sends the delete; settle then gives the reply and the list update 200 ms of
        // looper time.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Post Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(34, blog.rView.getAdapter().getItemCount());
        // With the first post gone, the next one moves up to row 0.
        assertEquals("Online meetings: explained by a dog", text(row(blog.rView, 0), R.id.title));

        tap(row(blog.rView, 0).findViewById(R.id.overflow));
        popup = ShadowPopupMenu.getLatestPopupMenu();
        // The item with id edit is the one that shares a link, as the assertions below show.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.edit));
        Intent chooser = nextStarted();
        assertEquals("Share link!", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Check out this to view image "));
        // Next the blog is reopened from the same Home; it loads from the server, so 34 there
        // shows the delete reached the backend and not only the adapter.
        assertEquals(PLAY_LINK, share.getStringExtra(Intent.EXTRA_TEXT));

        // the server forgot the post too: the blog opened again lists 34
        assertEquals(34, openBlog(home).rView.getAdapter().getItemCount());
    }

    /** J36: "View 3 Comments" opens the post's comments (text unescaped); a post without comments shows the empty view. */
    @Test
    public void commentsOfAPostAreListedOrEmpty() {
        RegularBlog blog = openBlog(AppHost.startApp());
        RegularBlogComment comments = openComments(row(blog.rView, 0));
        // The first post's three comments in the data file.
        assertEquals(3, comments.recyclerView.getAdapter().getItemCount());
        View first = row(comments.recyclerView, 0);
        assertEquals("Ben Carter", text(first, R.id.name));
        assertEquals("Sharing this with my brother.", text(first, R.id.comment));
        assertEquals("3", text(first, R.id.likeCount));
        assertEquals("View 2 Replies", text(first, R.id.viewReply));
        assertEquals(View.GONE, comments.emptyView.getVisibility());

        // The same blog instance is reused afterwards; its rows are still there to be tapped.
        comments.onBackPressed();
        // the second post (id 23) has no comments
        RegularBlogComment none = openComments(row(blog.rView, 1));
        // An empty adapter is still set, and the empty view shows in place of the list.
        assertEquals(0, none.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, none.emptyView.getVisibility());
    }

    /** J37: the comments screen's Comment item asks for sign-in; back there the comment is sent and then listed. */
    @Test
    public void commentOnTheCommentsScreenSignsInFirst() throws JSONException {
        RegularBlog blog = openBlog(AppHost.startApp());
        RegularBlogComment comments = openComments(row(blog.rView, 0));
        // Signed out, the Comment item starts RegularSignIn.
        chooseMenuItem(comments, R.id.comment);
        comments = signIn(RegularBlogComment.class);
        RegularBlogComment signedIn = comments;
        // Only an adapter is needed here, since comments are sent from the input at the top of the
        // screen, not from a row.
        AppHost.idleUntil(() -> signedIn.recyclerView.getAdapter() != null, 10000);

        tap(comments.findViewById(R.id.cmtsend));
        assertEquals("Add Comment to Post", String.valueOf(comments.commentInput.getError()));
        comments.commentInput.setText("Made my day");
        tap(comments.findViewById(R.id.cmtsend));
        // Next comes a fixed one-second pause (cond is never true) so the comment reaches the
        // server before the comments are reopened.
        assertEquals("Comment Posted", ShadowToast.getTextOfLatestToast());
        // the screen ignores the reply and keeps its list; the comment shows when the comments open again
        AppHost.idleUntil(() -> false, 1000);

        RegularBlogComment again = openComments(row(blog.rView, 0));
        // A new comments screen loads from the server: 3 comments plus 1 is 4, and the new one is
        // last, at index 3, under the signed-in name.
        assertEquals(4, again.recyclerView.getAdapter().getItemCount());
        View added = row(again.recyclerView, 3);
        assertEquals("Reader", text(added, R.id.name));
        assertEquals("Made my day", text(added, R.id.comment));
    }

    /** J38: the like icon of a comment sends the like; the row shows the new count and 'Like Added'. */
    @Test
    public void likeACommentShowsItsNewCount() {
        RegularBlog blog = openBlog(AppHost.startApp());
        RegularBlogComment comments = openComments(row(blog.rView, 0));
        View first = row(comments.recyclerView, 0);
        tap(first.findViewById(R.id.like));
        assertEquals("Like Added", ShadowToast.getTextOfLatestToast());
        // The comment had 3 likes, so the new count is 4.
        assertTrue(AppHost.idleUntil(() -> "4".equals(text(first, R.id.likeCount)), 10000));
    }

    /** J39: Reply asks for sign-in; back on the comments a reply is sent and the label counts it. */
    @Test
    public void replyToACommentSignsInFirstThenCounts() throws JSONException {
        RegularBlog blog = openBlog(AppHost.startApp());
        RegularBlogComment comments = openComments(row(blog.rView, 0));
        // The third comment (index 2) has no replies; tapping Reply while signed out starts
        // sign-in.
        tap(row(comments.recyclerView, 2).findViewById(R.id.reply));
        comments = signIn(RegularBlogComment.class);
        RegularBlogComment signedIn = comments;
        AppHost.idleUntil(() -> signedIn.recyclerView.getAdapter() != null
                && signedIn.recyclerView.getAdapter().getItemCount() == 3, 10000);

        View third = row(comments.recyclerView, 2);
        // A comment with no replies shows an empty label rather than "View 0 Replies".
        assertEquals("", text(third, R.id.viewReply));
        tap(third.findViewById(R.id.reply));
        EditText input = third.findViewById(R.id.addReply);
        assertEquals(View.VISIBLE, input.getVisibility());
        tap(third.findViewById(R.id.send));
        assertEquals("Add Reply to Post", String.valueOf(input.getError()));
        input.setText("Me too");
        tap(third.findViewById(R.id.send));
        assertEquals("Reply Added", ShadowToast.getTextOfLatestToast());
        // One reply gives the singular label.
        assertTrue(AppHost.idleUntil(() -> "View 1 Reply".equals(text(third, R.id.viewReply)), 10000));
    }

    /** J40: "View 2 Replies" opens the replies, each under the comment it answers; a comment without replies shows the empty view. */
    @Test
    public void repliesOfACommentAreListedOrEmpty() {
        RegularBlog blog = openBlog(AppHost.startApp());
        RegularBlogComment comments = openComments(row(blog.rView, 0));
        RegularBlogReply replies = openReplies(row(comments.recyclerView, 0));
        assertEquals(2, replies.recyclerView.getAdapter().getItemCount());
        View first = row(replies.recyclerView, 0);
        assertEquals("Sharing this with my brother.", text(first, R.id.comment));
        assertEquals("Right? I could not stop laughing.", text(first, R.id.txtReply));
        assertEquals("Ben Carter", text(first, R.id.name));
        assertEquals(View.GONE, replies.emptyView.getVisibility());

        replies.onBackPressed();
        RegularBlogReply none = openReplies(row(comments.recyclerView, 2));
        assertEquals(0, none.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, none.emptyView.getVisibility());
    }

    /** Comment and reply text go out escaped (escapeJava) and come back unescaped: quotes, a backslash, a new line, accents, an emoji. */
    @Test
    public void commentAndReplyTextSurviveTheEscaping() throws JSONException {
        // Contains a double quote, a backslash, a new line, accented letters and an emoji as a
        // surrogate pair, each of which escapeJava writes in its own escaped form.
        String typed = "Ol\u00e9 \"quoted\" C:\\path\nnext line \u00fcber \uD83D\uDE00";
        RegularBlog blog = openBlog(AppHost.startApp());
        // The second post has no comments, so the new comment becomes row 0.
        RegularBlogComment comments = openComments(row(blog.rView, 1));
        chooseMenuItem(comments, R.id.comment);
        comments = signIn(RegularBlogComment.class);
        comments.commentInput.setText(typed);
        tap(comments.findViewById(R.id.cmtsend));
        // Fixed pause so the comment reaches the server before the comments are reopened.
        AppHost.idleUntil(() -> false, 1000);

        comments = openComments(row(blog.rView, 1));
        View comment = row(comments.recyclerView, 0);
        assertEquals(typed, text(comment, R.id.comment));
        tap(comment.findViewById(R.id.reply));
        EditText input = comment.findViewById(R.id.addReply);
        input.setText(typed);
        tap(comment.findViewById(R.id.send));
        assertTrue(AppHost.idleUntil(() -> "View 1 Reply".equals(text(comment, R.id.viewReply)), 10000));

        View reply = row(openReplies(comment).recyclerView, 0);
        assertEquals(typed, text(reply, R.id.txtReply));
        // The replies screen shows both the reply and the comment it answers, and here both were
        // typed as the same text.
        assertEquals(typed, text(reply, R.id.comment));
    }

    /** Back on the blog goes to the screen that opened it (back_intent Home / More). */
    @Test
    public void blogBackReturnsToWhereItWasOpened() {
        RegularHome home = AppHost.startApp();
        openBlog(home).onBackPressed();
        // Opened from Home, back starts RegularHome again rather than just finishing.
        assertEquals(RegularHome.class.getName(), nextStarted().getComponent().getClassName());

        // Home's settings item opens RegularMore, from which the blog is opened a second time.
        chooseMenuItem(home, R.id.settings);
        RegularMore more = AppHost.follow(RegularMore.class);
        openBlog(more).onBackPressed();
        Intent back = nextStarted();
        assertEquals(RegularMore.class.getName(), back.getComponent().getClassName());
        // The back intent tells RegularMore which screen it returns from.
        assertEquals("More", back.getStringExtra("back_intent"));
    }

    /** Without sign-in, a comment box opened on a card closes at the next touch, with 'Please Sign in to add comment '. */
    @Test
    public void withoutSignInTheCommentBoxClosesAgain() {
        RegularBlog blog = openBlog(AppHost.startApp());
        View card = row(blog.rView, 0);
        tap(card.findViewById(R.id.comment));
        // The comment icon starts sign-in but still opens the box on the card.
        assertEquals(RegularSignIn.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(View.VISIBLE, card.findViewById(R.id.addComment).getVisibility());
        tap(card.findViewById(R.id.txtLike));
        // The next touch anywhere on the card closes the box again and shows the sign-in toast.
        assertEquals(View.GONE, card.findViewById(R.id.addComment).getVisibility());
        assertEquals("Please Sign in to add comment ", ShadowToast.getTextOfLatestToast());
    }

    /** J31-J39: replies without their "data" or "applist" change nothing on the blog or a post's comments. */
    @Test
    public void repliesWithoutTheirListChangeNothing() {
        RegularBlog blog = openBlog(AppHost.startApp());
        // The reply has "data" but no list, and the count reply is empty; neither may throw or
        // change the 35 rows.
        new BlogResponseListener(blog).onResponse("{\"data\":{\"PageNumber\":\"3\"}}");
        new CommentCountResponseListener(blog).onResponse("{}");
        assertEquals(35, blog.rView.getAdapter().getItemCount());
        RegularBlogComment comments = openComments(row(blog.rView, 0));
        int listed = comments.recyclerView.getAdapter().getItemCount();
        // Each listener gets a reply without its list; the count checked next shows the comments
        // list kept every row.
        new BlogCommentResponseListener(comments).onResponse("{}");
        new BlogCommentResponseListener2(comments).onResponse("{}");
        new LikesResponseHandler(comments).onResponse("{\"data\":{}}");
        assertEquals(listed, comments.recyclerView.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ helpers

    /** Home's or Settings' menu item Blog, then the blog until its last page is in (35 posts, 34 after a delete). */
    private static RegularBlog openBlog(Activity from) {
        // Home and RegularMore use the same menu id for Blog.
        chooseMenuItem(from, R.id.blog);
        RegularBlog blog = AppHost.follow(RegularBlog.class);
        // At least 34, so the helper still works after a delete; it also waits for the progress
        // bar to be hidden, not just for the row count.
        AppHost.idleUntil(() -> blog.rView.getAdapter() != null && blog.rView.getAdapter().getItemCount() >= 34
                && blog.progressBar.getVisibility() == View.GONE, 15000);
        return blog;
    }

    private static RegularBlogComment openComments(View card) {
        // follow then waits for the RegularBlogComment the tap started and launches it with the
        // intent's extras, which name the post.
        tap(card.findViewById(R.id.viewComment));
        RegularBlogComment comments = AppHost.follow(RegularBlogComment.class);
        AppHost.idleUntil(() -> comments.recyclerView.getAdapter() != null, 10000);
        return comments;
    }

    private static RegularBlogReply openReplies(View comment) {
        tap(comment.findViewById(R.id.viewReply));
        RegularBlogReply replies = AppHost.follow(RegularBlogReply.class);
        AppHost.idleUntil(() -> replies.recyclerView.getAdapter() != null, 10000);
        return replies;
    }

    /** Chooses an item of the activity's options menu, as the activity builds and shows it. */
    private static void chooseMenuItem(Activity activity, int id) {
        // The activity fills the RoboMenu through its own onCreateOptionsMenu; a missing or hidden
        // item fails the test instead of being selected.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(id);
        assertNotNull(item);
        assertTrue(item.isVisible());
        activity.onOptionsItemSelected(item);
    }

    /** Play services' part of the sign-in the app asked for, then the screen the app goes back to. */
    private static <T extends Activity> T signIn(Class<T> back) throws JSONException {
        RegularSignIn signIn = AppHost.follow(RegularSignIn.class);
        ((ViewGroup) signIn.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        // Answers the result for the sign-in request the button started.
        AppHost.answerSignIn(signIn, "reader@mail.example", "Reader");
        // After sign-in the app starts the screen it came from, here the one named by back.
        return AppHost.follow(back);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then settling lets the row be laid out and bound; without it
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** A finger's tap on the view: down and up at its centre, through the window (so the list's touch listener sees it). */
    private static void tap(View target) {
        settle();
        int[] at = new int[2];
        // Window coordinates, because the events are dispatched from the root view, unlike
        // AppHost.tap, which uses list coordinates.
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        View root = target.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        // Each event is recycled right after dispatch, returning it to MotionEvent's pool.
        down.recycle();
        MotionEvent up = MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
        // Settling afterwards runs the work the click handlers posted before the caller checks the
        // screen.
        settle();
    }

    private static void settle() {
        // Advances the main looper 200 ms without sleeping, so results that background threads
        // have not posted yet are not waited for; AppHost.idleUntil covers those.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static Intent nextStarted() {
        Intent[] found = new Intent[1];
        // The assignment inside the lambda keeps the intent. Unlike AppHost.follow, this takes the
        // first started intent whatever its class.
        AppHost.idleUntil(() -> (found[0] = AppHost.nextStarted()) != null, 10000);
        assertNotNull(found[0]);
        return found[0];
    }
}
