/*
 * Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics), which is not
 * served here. There is no analytics service: each event is written to the log (tag
 * FirebaseAnalytics). The Event and Param names the app uses have the library's string values.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * One instance per process, as the library has.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Logs the event name and its parameters.
     */
    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "Logging event: " + name + ", params: " + params);
    }

    public static class Event {

        public static final String SELECT_CONTENT = "select_content";

        protected Event() {
        }
    }

    public static class Param {

        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";

        protected Param() {
        }
    }
}
