package com.elreto.premium_white;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        Robolectric.buildActivity(MainActivity.class).setup();
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("done", app.getSharedPreferences("PREFS_NAME", Context.MODE_PRIVATE).getString("first", ""));
        assertEquals("true", app.getSharedPreferences("PREFS_NAME", Context.MODE_PRIVATE).getString("push", ""));

        RegularHome home = AppHost.follow(RegularHome.class);
        assertNull(AppHost.nextStarted());
        assertTrue(AppHost.idleUntil(() -> home.recentlyPlayedList.getAdapter() != null
                && home.mostPopularList.getAdapter() != null && home.categoryList.getAdapter() != null
                && home.blogList.getAdapter() != null && home.blogList.getAdapter().getItemCount() > 0, 10000));
        assertEquals(15, home.recentlyPlayedList.getAdapter().getItemCount());
        assertEquals(15, home.mostPopularList.getAdapter().getItemCount());
        assertEquals(8, home.categoryList.getAdapter().getItemCount());
        assertEquals("2", app.getSharedPreferences("version", Context.MODE_PRIVATE).getString("version", ""));
    }
}
