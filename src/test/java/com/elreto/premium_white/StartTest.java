/*
 * Robolectric tests of app start-up. MainActivity, the splash, should write its first-run
 * preferences, start RegularHome exactly once, and Home's four lists should fill from the backend.
 * A device with Wi-Fi and no mobile radio should still open every screen. AppHost starts a fresh
 * backend and recorder before each test and stops them after it, so intents and preferences do not
 * carry over between tests.
 */
package com.elreto.premium_white;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ui.HomeVideoResponseListener3;
import app.ui.MainResponseListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.stop();
    }

    /** J01: the splash asks the backend, opens Home once, and Home fills from the server. */
    @Test
    public void startOpensHomeFilledFromServer() {
        // setup() runs the splash through create, start and resume, so the preference writes it
        // does in those steps are done before they are read back below.
        Robolectric.buildActivity(MainActivity.class).setup();
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("done", app.getSharedPreferences("PREFS_NAME", Context.MODE_PRIVATE).getString("first", ""));
        assertEquals("true", app.getSharedPreferences("PREFS_NAME", Context.MODE_PRIVATE).getString("push", ""));

        // follow takes the next recorded start and launches it as RegularHome, so the nextStarted
        // call right after it returning null shows Home was started only once.
        RegularHome home = AppHost.follow(RegularHome.class);
        assertNull(AppHost.nextStarted());
        // The adapters are set as server replies arrive, so this polls for up to ten seconds. The
        // blog list must also have rows, because an adapter alone can be set before its items
        // come.
        assertTrue(AppHost.idleUntil(() -> home.recentlyPlayedList.getAdapter() != null
                && home.mostPopularList.getAdapter() != null && home.categoryList.getAdapter() != null
                && home.blogList.getAdapter() != null && home.blogList.getAdapter().getItemCount() > 0, 10000));
        assertEquals(15, home.recentlyPlayedList.getAdapter().getItemCount());
        assertEquals(15, home.mostPopularList.getAdapter().getItemCount());
        assertEquals(8, home.categoryList.getAdapter().getItemCount());
        assertEquals("2", app.getSharedPreferences("version", Context.MODE_PRIVATE).getString("version", ""));

        // replies without their sections change nothing
        new MainResponseListener(Robolectric.buildActivity(MainActivity.class).get()).onResponse("{}");
        new HomeVideoResponseListener3(home).onResponse("{\"channelvideo\":{\"items\":[]}}");
        assertNull(AppHost.nextStarted());
        assertTrue(home.blogList.getAdapter().getItemCount() > 0);
    }

    /** J01 on a device with Wi-Fi and no mobile radio: the app starts, and every screen opens without the error screen. */
    @Test
    public void wifiOnlyDeviceOpensEveryScreen() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null entry removes the mobile network, so the app sees only the connected Wi-Fi
        // network set on the next line.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppHost.startApp();
        Class<?>[] screens = {RegularAllVideo.class, RegularCategory.class, RegularSubCategory.class,
                RegularPlayVideo.class, RegularBlog.class, RegularBlogComment.class, RegularBlogReply.class,
                RegularVideoComment.class, RegularVideoReply.class, RegularFeedback.class, RegularOwnAd.class,
                RegularAboutUs.class, RegularTermsAndCondition.class, RegularPrivacy.class, RegularSignIn.class,
                FilterActivity.class, PagerActivity.class, PagerFavouriteActivity.class};
        // Each screen is launched on its own, and then every intent it started is drained. Any one
        // of them pointing at RegularNetworkError fails the test under that screen's name.
        for (Class<?> screen : screens) {
            AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
            for (Intent next = AppHost.nextStarted(); next != null; next = AppHost.nextStarted()) {
                assertFalse(screen.getSimpleName(), String.valueOf(next.getComponent()).contains("RegularNetworkError"));
            }
        }
    }
}
