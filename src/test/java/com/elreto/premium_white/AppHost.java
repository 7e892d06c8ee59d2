/*
 * Sets up a Robolectric run so the app behaves as it would on a device, and drives the app through
 * it. start() clears the statics the app and FileProvider keep, starts a BackendServer on a free
 * port, publishes its base URL in the app.server property, then initialises FirebaseApp and
 * Picasso's provider. stop() clears the properties and stops the server. In between, startApp,
 * follow and launch take intents from the shadow application's queue, while idleUntil advances the
 * main looper. answerSignIn and the two shadow classes return the Play services results that
 * sign-in and token calls expect, and describe turns a view tree into text.
 */
package com.elreto.premium_white;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.FileProvider;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseApp;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.ui.AppPrefs;
import backend.BackendServer;

/**
 * The host's part of a run under Robolectric: what the phone, Play services and Firebase would do.
 * Starts the stand-in backend on a free loopback port and points the app's setting (app.server) at
 * it, sets up FirebaseApp and Picasso's provider as the manifest's providers would on a phone, and
 * launches the activities the app starts.
 */
public final class AppHost {

    /**
     * Set by start() and read by tests, for example for baseUrl(); stop() stops the server but
     * leaves this field pointing at it.
     */
    public static BackendServer server;

    /**
     * Only static helpers; the class is never instantiated.
     */
    private AppHost() {
    }

    public static void start() {
        // As in a new app process: the app's and FileProvider's statics start empty.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Clearing these makes the next test rebuild its preferences and start without a sign-in
        // credential, whatever an earlier test in the same JVM left behind.
        AppPrefs.instance = null;
        RegularSignIn.credential = null;
        // Port 0 lets the operating system pick any free port, so runs do not collide; baseUrl()
        // reports the port actually bound.
        server = BackendServer.start(0);
        // Must be set before the app makes its first request, since that request reads this
        // property.
        System.setProperty("app.server", server.baseUrl());
        // Both use the test application, so they must run after Robolectric has created it, which
        // it has by the time a test body runs.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    public static void stop() {
        // Also clears backend.data, which tests such as BlogJobsTest set before start(); the next
        // test then gets the default data again.
        System.clearProperty("app.server");
        System.clearProperty("backend.data");
        // Null when start() was never called or failed before the server came up.
        if (server != null) {
            server.stop();
        }
    }

    /** The app's start as a user has it: the splash, then Home with its four sections filled. */
    public static RegularHome startApp() {
        // setup() takes MainActivity through create, start and resume; the splash then starts
        // RegularHome itself, and follow picks that intent up.
        Robolectric.buildActivity(MainActivity.class).setup();
        RegularHome home = follow(RegularHome.class);
        // The blog and category lists must have rows, while recently played and most popular only
        // need adapters, so these two may be empty. The result is ignored: after 10 s Home is
        // returned anyway, and the test's own assertions fail.
        idleUntil(() -> home.blogList.getAdapter() != null && home.blogList.getAdapter().getItemCount() > 0
                && home.recentlyPlayedList.getAdapter() != null && home.mostPopularList.getAdapter() != null
                && home.categoryList.getAdapter() != null && home.categoryList.getAdapter().getItemCount() > 0, 10000);
        return home;
    }

    /** Runs the main looper (and the app's background work) until cond holds or the time is up. */
    public static boolean idleUntil(BooleanSupplier cond, long timeoutMs) {
        // The deadline is wall-clock time, not looper time. Each round advances the looper 50 ms
        // and then sleeps 20 ms of real time, so background threads can post their results. With
        // cond always false and timeoutMs 1000, this is a pause of about one second.
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < deadline) {
            // Runs every main-looper task due within the next 50 ms of simulated time, including
            // callbacks that background threads have posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // cond is checked only after idling, so even a cond that is already true costs one
            // idle round.
            if (cond.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller and reports false instead of waiting
                // out the deadline.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        // Each call removes the intent from the shadow's queue, so repeated calls walk through the
        // started activities in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps a list row the way a finger does: DOWN then UP over its middle. */
    public static void tap(RecyclerView list, int position) {
        // The row must already be laid out. For a position that is not on screen,
        // findViewByPosition gives null and the next line throws.
        View row = list.getLayoutManager().findViewByPosition(position);
        // These are list coordinates, because the events go to the list and getLeft/getTop are
        // relative to it. A row with left 0, width 400, top 120 and height 80 is tapped at (200,
        // 160).
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events share one downTime and UP comes 50 ms later, a short press that reads as a
        // tap rather than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Launches what an intent the app started names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // Only the explicit component's class name is used; the intent itself, with its action
            // and extras, goes to the new activity. An implicit intent has no component and throws
            // here.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be found fails the test as an assertion rather than a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start an activity of the given class, and launches it. */
    public static <T extends Activity> T follow(Class<T> cls) {
        // A one-element array, because the lambda may only capture effectively final locals but
        // has to hand back the intent it found.
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            Intent next = nextStarted();
            // Intents for other classes are taken off the queue and dropped, so later calls to
            // follow or nextStarted never see them.
            while (next != null && !next.getComponent().getClassName().equals(cls.getName())) {
                next = nextStarted();
            }
            found[0] = next;
            return next != null;
        }, 10000);
        // Null here means the 10 s wait ran out with no matching intent.
        if (found[0] == null) {
            throw new AssertionError("no " + cls.getSimpleName() + " was started");
        }
        // Launched after the wait rather than inside cond, so the activity is built exactly once.
        return launch(found[0]);
    }

    /**
     * Play services' part of Google sign-in: answers the sign-in intent the activity started for a
     * result with the account a user picked.
     */
    public static void answerSignIn(Activity activity, String email, String name) throws JSONException {
        // Takes the pending startActivityForResult request so the result can be matched to it; if
        // the activity started none, this is null and started.intent throws.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The id comes from the email's hash, so the same email always gets the same id across
        // runs.
        JSONObject account = new JSONObject().put("id", String.valueOf(Math.abs(email.hashCode())))
                .put("email", email).put("displayName", name).put("givenName", name)
                .put("expirationTime", Long.MAX_VALUE / 1000).put("obfuscatedIdentifier", email)
                .put("grantedScopes", new JSONArray().put("email").put("https://www.googleapis.com/auth/youtube"));
        // GoogleSignInAccount.zaa turns this JSON form into the account object that the sign-in
        // result carries under this extra.
        Intent data = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(account.toString()));
        // Delivers RESULT_OK and the account to the activity's onActivityResult, matched to the
        // request by its intent.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    /**
     * Play services' OAuth tokens (GoogleAuthUtil.getToken, declared in its base class): the token
     * names the account, which is how the stand-in YouTube server knows the user. Tests that reach
     * the YouTube client use it with {@code @Config(shadows = {AppHost.PlayServicesAuth.class,
     * AppHost.PlayServicesSignOut.class}, instrumentedPackages = "com.google.android.gms.auth")}.
     */
    @Implements(className = "com.google.android.gms.auth.zzd", isInAndroidSdk = false)
    public static class PlayServicesAuth {
        @Implementation
        protected static String getToken(Context context, String accountName, String scope) {
            // The scope is ignored, so every scope gets the same token for a given account.
            return accountName;
        }

        @Implementation
        protected static String getToken(Context context, Account account, String scope) {
            // Gives the same token as the name form for the same account.
            return account.name;
        }
    }

    /**
     * Play services' part of signOut/revokeAccess (the API behind Auth.GoogleSignInApi): the
     * GoogleApiClient has no Play services to connect to here, so the call is answered as a
     * connected Play services answers it, with success. Tests that reach the Play services classes use
     * both shadows of this class together (one sandbox, one set of shadows for Auth's singletons).
     */
    @Implements(className = "com.google.android.gms.auth.api.signin.internal.zzf", isInAndroidSdk = false)
    public static class PlayServicesSignOut {
        @Implementation
        protected PendingResult<Status> signOut(GoogleApiClient client) {
            // Completes at once with RESULT_SUCCESS, so any callback set on the result runs
            // without a connection.
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS, client);
        }

        @Implementation
        protected PendingResult<Status> revokeAccess(GoogleApiClient client) {
            // revokeAccess gets the same immediate success as signOut.
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS, client);
        }
    }

    /** The texts a view shows, one line per visible TextView; lists give their row count. */
    public static String describe(View view) {
        // The output is depth-first in child order, for example "Home" then "[list: 5 rows]" then
        // the rows' texts indented by two spaces.
        StringBuilder out = new StringBuilder();
        describe(view, out, "");
        return out.toString();
    }

    private static void describe(View view, StringBuilder out, String indent) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out; an EditText counts as a TextView, and its hint is not part
        // of getText().
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(indent).append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            out.append(indent).append("[list: ").append(((RecyclerView) view).getAdapter().getItemCount())
                    .append(" rows]\n");
            // Reassigning the local only affects this list's children; its siblings keep the outer
            // indent.
            indent = indent + "  ";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out, indent);
            }
        }
    }
}
