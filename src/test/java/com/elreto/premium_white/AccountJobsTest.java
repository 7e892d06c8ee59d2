/*
 * Robolectric tests that drive the account and Settings screens the way a user would, through
 * AppHost. Each test opens the app and clicks through to a screen. It then follows the activity
 * that screen starts, using AppHost.follow or AppHost.nextStarted, and checks views, toasts,
 * dialogs, stored preferences and what reached AppHost.server. Sign-in is answered with
 * AppHost.answerSignIn once the Google sign-in intent has started, and background work is awaited
 * with AppHost.idleUntil. The helpers at the end read the "details" and "PREFS_NAME" preferences
 * and the server's stored feedback, so the assertions see what the app saved as well as what it
 * showed.
 */
package com.elreto.premium_white;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.api.Status;

import app.ui.SignInResponseListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Issue 12: sign-in, sign-out and the Settings rows (J41-J50). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        // Paired with AppHost.stop in tearDown, which JUnit runs even when a test fails.
        AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.stop();
    }

    /** J41: Settings, sign in with Google, the backend registers the user, Settings shows the name. */
    @Test
    public void signInFromSettingsShowsSignedInAs() throws Exception {
        // The user starts signed out, so the button reads "Sign in".
        RegularMore more = openSettings();
        assertEquals("Sign in", more.signInButton.getText().toString());
        more.signInButton.performClick();
        // follow returns the activity the click started, here the sign-in screen.
        RegularSignIn signIn = AppHost.follow(RegularSignIn.class);
        clickSignInButton(signIn);
        // Answers the pending Google sign-in with an account e-mail and display name; the backend
        // registration follows from this.
        AppHost.answerSignIn(signIn, "ana@mail.example", "Ana");
        assertEquals("You are Logged In Successfully", ShadowToast.getTextOfLatestToast());

        // After sign-in from Settings, the app reopens Settings with the e-mail as "username" and
        // finishes the sign-in screen.
        RegularMore back = AppHost.follow(RegularMore.class);
        assertTrue(signIn.isFinishing());
        assertEquals("ana@mail.example", back.getIntent().getStringExtra("username"));
        assertEquals("Signed in As Ana", back.signInButton.getText().toString());
        assertFalse(back.signInButton.isEnabled());
        assertEquals(View.VISIBLE, back.signOutButton.getVisibility());
        // The saved details hold the credential, the e-mail, a positive user id from the backend
        // stored as text, and Type "0". Using "0" as the default makes a missing id fail the
        // check.
        SharedPreferences details = details();
        assertNotNull(details.getString("mcredential", null));
        assertEquals("ana@mail.example", details.getString("email", null));
        assertTrue(Integer.parseInt(details.getString("Userid", "0")) > 0);
        assertEquals("0", details.getString("Type", null));
    }

    /** J41 routes: after sign-in the screen that asked for it opens again with what it handed over. */
    @Test
    public void signInReturnsWhereItWasAsked() throws Exception {
        // The route name in string_intent picks the screen opened after sign-in, and the extras
        // given with it must reach that screen unchanged.
        Intent blog = signInIntent().putExtra("string_intent", "Blog").putExtra("clicked_id", "7")
                .putExtra("back_intent", "More").putExtra("Position", 3);
        Intent started = signInFrom(blog, RegularBlog.class);
        assertEquals("7", started.getStringExtra("clicked_id"));
        assertEquals("More", started.getStringExtra("back_intent"));
        assertEquals(3, started.getIntExtra("Position", 0));

        Intent comment = signInIntent().putExtra("string_intent", "Comment").putExtra("clicked_id", "9")
                .putExtra("back_intent", "string").putExtra("Position", 1);
        assertEquals("9", signInFrom(comment, RegularBlogComment.class).getStringExtra("clicked_id"));

        Intent play = signInIntent().putExtra("string_intent", "Play").putExtra("Video", "vid-1")
                .putExtra("Title", "A video").putExtra("Category", "2");
        started = signInFrom(play, RegularPlayVideo.class);
        assertEquals("vid-1", started.getStringExtra("Video"));
        assertEquals("A video", started.getStringExtra("Title"));
        assertEquals("2", started.getStringExtra("Category"));

        // With no string_intent the app opens RegularHome with Type "0".
        assertEquals("0", signInFrom(signInIntent(), RegularHome.class).getStringExtra("Type"));
    }

    /** J41 failures: a cancelled Google result or an unreachable backend leave the user signed out. */
    @Test
    public void failedSignInLeavesUserSignedOut() throws Exception {
        RegularMore more = openSettings();
        more.signInButton.performClick();
        RegularSignIn signIn = AppHost.follow(RegularSignIn.class);
        clickSignInButton(signIn);
        // The test takes the sign-in intent the app started and answers it as cancelled, so no
        // account comes back.
        ShadowActivity.IntentForResult asked = shadowOf(signIn).getNextStartedActivityForResult();
        shadowOf(signIn).receiveResult(asked.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(12501)));
        // The condition never holds, so idleUntil waits the whole timeout and lets any late work
        // run before the checks that nothing started and nothing was saved.
        AppHost.idleUntil(() -> false, 6000);
        assertNull(AppHost.nextStarted());
        assertFalse(signIn.isFinishing());
        assertTrue(details().getAll().isEmpty());

        // With the backend stopped, the Google answer succeeds but registration cannot reach the
        // server, and still nothing is started or saved.
        AppHost.server.stop();
        clickSignInButton(signIn);
        AppHost.answerSignIn(signIn, "ana@mail.example", "Ana");
        AppHost.idleUntil(() -> false, 6000);
        assertNull(AppHost.nextStarted());
        assertTrue(details().getAll().isEmpty());

        // a backend reply without the user's record
        new SignInResponseListener(signIn).onResponse("{}");
        assertNull(AppHost.nextStarted());
        assertTrue(details().getAll().isEmpty());
    }

    /** J42: Settings' sign-out asks first; NO keeps the user, YES signs out and offers sign-in again. */
    @Test
    public void signOutFromSettings() throws Exception {
        RegularMore more = signInFromSettings();
        more.signOutButton.performClick();
        // The title is checked exactly as shown, trailing space included.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("LOGOUT ", title(dialog));
        // NO keeps the saved credential.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(details().getString("mcredential", null));

        more.signOutButton.performClick();
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // YES clears both the saved credential and the static RegularSignIn.credential and hides
        // sign-out. It also offers "Sign in" again, which opens sign-in with fromMore set to
        // "More".
        assertNull(details().getString("mcredential", null));
        assertNull(RegularSignIn.credential);
        assertEquals(View.GONE, more.signOutButton.getVisibility());
        assertEquals("Sign in", more.signInButton.getText().toString());
        more.signInButton.performClick();
        assertEquals("More", AppHost.follow(RegularSignIn.class).fromMore);

        // Any screen's requireSignIn names its own route; from RegularBlog that route is "Blog".
        RegularBlog blog = Robolectric.buildActivity(RegularBlog.class,
                new Intent(RuntimeEnvironment.getApplication(), RegularBlog.class).putExtra("back_intent", "More"))
                .setup().get();
        blog.requireSignIn();
        assertEquals("Blog", AppHost.follow(RegularSignIn.class).stringIntent);
    }

    /** J42 on the sign-in screen: Sign out and Disconnect both leave the user signed out. */
    @Test
    @Config(shadows = {AppHost.PlayServicesAuth.class, AppHost.PlayServicesSignOut.class},
            instrumentedPackages = "com.google.android.gms.auth")
    public void signOutFromSignInScreen() throws Exception {
        // The Config above swaps Play Services sign-in and sign-out for AppHost's shadows, and
        // instruments the gms auth package so those shadows can apply.
        RegularMore more = openSettings();
        more.signInButton.performClick();
        RegularSignIn signIn = AppHost.follow(RegularSignIn.class);
        // Each button is tried after a fresh sign-in, and each must clear both the saved and the
        // static credential and show "Signed out".
        for (int button : new int[] {R.id.sign_out_button, R.id.disconnect_button}) {
            clickSignInButton(signIn);
            AppHost.answerSignIn(signIn, "ana@mail.example", "Ana");
            // Waits up to 5000 for the credential to be saved before checking the status text.
            assertTrue(AppHost.idleUntil(() -> details().getString("mcredential", null) != null, 5000));
            assertEquals("Signed in", status(signIn));
            signIn.findViewById(button).performClick();
            assertTrue(AppHost.idleUntil(() -> "Signed out".equals(status(signIn)), 5000));
            assertNull(details().getString("mcredential", null));
            assertNull(RegularSignIn.credential);
        }
        // Settings, reopened after the loop, offers sign-in again.
        assertEquals("Sign in", AppHost.follow(RegularMore.class).signInButton.getText().toString());
    }

    /** J43: the switch follows 'push'; turning it off asks, NO turns it back on, YES keeps it off. */
    @Test
    public void pushSwitchDrivesPushPreference() {
        RegularMore more = openSettings();
        more.notificationButton.performClick();
        RegularNotification screen = AppHost.follow(RegularNotification.class);
        // The switch starts checked.
        assertTrue(screen.notificationSwitch.isChecked());

        screen.notificationSwitch.performClick();
        // push becomes "false" as soon as the switch is flipped, before the dialog is answered; NO
        // then turns both the switch and push back on.
        assertEquals("false", push());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Turn off notifications?", title(dialog));
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(screen.notificationSwitch.isChecked());
        assertEquals("true", push());

        screen.notificationSwitch.performClick();
        // YES keeps both the switch and push off.
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(screen.notificationSwitch.isChecked());
        assertEquals("false", push());

        // Reopening the screen reads the stored value, so the switch stays off.
        more.notificationButton.performClick();
        assertFalse(AppHost.follow(RegularNotification.class).notificationSwitch.isChecked());
    }

    /** J44: Share app sends the recommendation text with the Play Store link through a chooser. */
    @Test
    public void shareAppSendsPlayStoreLink() {
        RegularMore more = openSettings();
        more.shareAppButton.performClick();
        Intent chooser = AppHost.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The text must match exactly, including the leading, middle and trailing newlines.
        assertEquals("\nLet me recommend you Tamil Comedy Videos app\n\n"
                + "https://play.google.com/store/apps/details?id=com.elreto.premium_white\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** J45: Rate us opens the app's Play Store page. */
    @Test
    public void rateUsOpensPlayStorePage() {
        RegularMore more = openSettings();
        more.rateUsButton.performClick();
        Intent view = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.elreto.premium_white", view.getDataString());
    }

    /** J46: the feedback form posts name, e-mail and message to the server. */
    @Test
    public void feedbackIsPostedToServer() throws Exception {
        RegularMore more = openSettings();
        more.contactButton.performClick();
        RegularFeedback form = AppHost.follow(RegularFeedback.class);
        form.nameInput.setText("Ana");
        form.emailInput.setText("ana@mail.example");
        form.messageInput.setText(" Great videos ");
        form.sendButton.performClick();
        assertEquals("Feedback Sent", ShadowToast.getTextOfLatestToast());
        // The toast and the cleared box come at once while the post reaches the server in the
        // background, so the server is polled for up to 5000.
        assertEquals("", form.messageInput.getText().toString());
        assertTrue(AppHost.idleUntil(() -> feedbackOnServer().size() == 1, 5000));
        Map<String, String> sent = feedbackOnServer().get(0);
        assertEquals("Ana", sent.get("DisplayName"));
        assertEquals("ana@mail.example", sent.get("EmailId"));
        // The message is sent trimmed, so " Great videos " arrives as "Great videos".
        assertEquals("Great videos", sent.get("Message"));
    }

    /** J46 rule: an empty or blank message is refused on the form and nothing is sent. */
    @Test
    public void feedbackRefusesEmptyMessage() throws Exception {
        RegularMore more = openSettings();
        more.contactButton.performClick();
        RegularFeedback form = AppHost.follow(RegularFeedback.class);
        // Three spaces count as an empty message.
        form.messageInput.setText("   ");
        form.sendButton.performClick();
        assertEquals("Add your Feedback", form.messageInput.getError().toString());
        assertNull(ShadowToast.getLatestToast());
        // Waits out 1000 so that a send, had one started, would have reached the server by now.
        AppHost.idleUntil(() -> false, 1000);
        assertTrue(feedbackOnServer().isEmpty());
    }

    /** J47: For Ad opens the studio's website. */
    @Test
    public void forAdOpensStudioSite() {
        RegularMore more = openSettings();
        more.forAdButton.performClick();
        Intent view = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://studio.example", view.getDataString());
    }

    /** J48: About us loads its page from the server; the progress dialog closes when it has loaded. */
    @Test
    public void aboutUsLoadsPage() {
        RegularMore more = openSettings();
        more.aboutButton.performClick();
        RegularAboutUs about = AppHost.follow(RegularAboutUs.class);
        // The progress dialog shows while the page loads.
        assertTrue(about.progressDialog.isShowing());
        // The page comes from the test server's base URL plus its path.
        assertEquals(AppHost.server.baseUrl() + "/api/aboutus.html", shadowOf(about.webView).getLastLoadedUrl());
        // Ending the load through the WebView's client closes the dialog.
        finishLoading(about.webView);
        assertFalse(about.progressDialog.isShowing());
    }

    /** J49: Terms loads its page from the server; the progress dialog closes when it has loaded. */
    @Test
    public void termsLoadsPage() {
        RegularMore more = openSettings();
        more.termsButton.performClick();
        RegularTermsAndCondition terms = AppHost.follow(RegularTermsAndCondition.class);
        assertTrue(terms.progressDialog.isShowing());
        assertEquals(AppHost.server.baseUrl() + "/api/terms.html", shadowOf(terms.webView).getLastLoadedUrl());
        finishLoading(terms.webView);
        assertFalse(terms.progressDialog.isShowing());
    }

    /** J50: Privacy policy shows its text under its title. */
    @Test
    public void privacyPolicyShows() {
        RegularMore more = openSettings();
        more.privacyButton.performClick();
        RegularPrivacy privacy = AppHost.follow(RegularPrivacy.class);
        // describe gives the text of the whole window, which is also printed as the message if a
        // check fails.
        String shown = AppHost.describe(privacy.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Privacy Policy"));
        assertTrue(shown, shown.contains("You can turn push notifications off at any time in Settings"));
    }

    // ---------------------------------------------------------------- helpers

    private static RegularMore openSettings() {
        // Settings is reached from the home screen's settings menu item.
        RegularHome home = AppHost.startApp();
        shadowOf(home).clickMenuItem(R.id.settings);
        return AppHost.follow(RegularMore.class);
    }

    /** Signs in from Settings as a user does and returns the Settings screen the app opens after it. */
    private static RegularMore signInFromSettings() throws Exception {
        openSettings().signInButton.performClick();
        RegularSignIn signIn = AppHost.follow(RegularSignIn.class);
        clickSignInButton(signIn);
        AppHost.answerSignIn(signIn, "ana@mail.example", "Ana");
        return AppHost.follow(RegularMore.class);
    }

    /** Opens the sign-in screen with the given intent, signs in, and returns what it started. */
    private static Intent signInFrom(Intent intent, Class<? extends Activity> expected) throws Exception {
        // The activity is built straight from the given intent, without a calling screen, so each
        // route can be tried on its own.
        RegularSignIn signIn = Robolectric.buildActivity(RegularSignIn.class, intent).setup().get();
        clickSignInButton(signIn);
        AppHost.answerSignIn(signIn, "ana@mail.example", "Ana");
        // A one-slot array lets the lambda keep the intent it polls for; nextStarted is tried
        // until one appears or 5000 pass.
        Intent[] started = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (started[0] = AppHost.nextStarted()) != null, 5000));
        // The started intent must target the screen the route names.
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        assertTrue(signIn.isFinishing());
        return started[0];
    }

    private static Intent signInIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), RegularSignIn.class);
    }

    /** The SignInButton takes its clicks through its first child; the app starts Google's sign-in. */
    private static void clickSignInButton(RegularSignIn signIn) {
        ((ViewGroup) signIn.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        // Every sign-in click must start Google's sign-in intent, with this action.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", AppHost.nextStarted().getAction());
    }

    /** A dialog button's click reaches its listener through the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling the main looper runs the posted click handler before the test checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(AlertDialog dialog) {
        // Reads the dialog title through the alertTitle view.
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    private static String status(RegularSignIn signIn) {
        return ((TextView) signIn.findViewById(R.id.status)).getText().toString();
    }

    /** What the WebView does once a page has loaded: tells its client. */
    private static void finishLoading(WebView webView) {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
    }

    private static SharedPreferences details() {
        // The "details" preferences hold the sign-in data.
        return RuntimeEnvironment.getApplication().getSharedPreferences("details", Context.MODE_PRIVATE);
    }

    private static String push() {
        // An unset value reads as empty text.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFS_NAME", Context.MODE_PRIVATE)
                .getString("push", "");
    }

    /** The feedback messages the server has stored. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> feedbackOnServer() {
        try {
            // The server's lock and feedback fields are private, so they are read by reflection.
            Field lock = AppHost.server.getClass().getDeclaredField("lock");
            Field field = AppHost.server.getClass().getDeclaredField("feedback");
            lock.setAccessible(true);
            field.setAccessible(true);
            // The list is copied while the server's lock is held, so the server cannot change it
            // during the copy, and the copy is what is returned.
            synchronized (lock.get(AppHost.server)) {
                return new ArrayList<>((List<Map<String, String>>) field.get(AppHost.server));
            }
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
