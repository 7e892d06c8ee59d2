/*
 * Runs the app from MainActivity into Home against the local backend and prints what Home shows,
 * as a manual check. It asserts nothing; it only fails if startup throws.
 */
package com.elreto.premium_white;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): the stand-in backend in-process, the setting pointed at it, the app
 * from MainActivity into Home under Robolectric; prints what Home shows. Not one of the tests:
 * run it with mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Before
    public void setUp() {
        // The URL is printed so the backend can be queried by hand while the run lasts.
        AppHost.start();
        System.out.println("backend stand-in at " + AppHost.server.baseUrl());
    }

    @After
    public void tearDown() {
        // Runs even when the test fails, so the property and the port are released.
        AppHost.stop();
    }

    @Test
    public void start() {
        // Returns once Home's lists have filled, or after 10 s, whichever comes first; it prints
        // in either case.
        RegularHome home = AppHost.startApp();
        System.out.println("== " + home.getClass().getSimpleName() + " shows:");
        // The decor view is the window's root, so the dump covers everything in the window, not
        // just the content layout.
        System.out.print(AppHost.describe(home.getWindow().getDecorView()));
    }
}
