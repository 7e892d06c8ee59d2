package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Single shared wrapper around the private "app_prefs" preferences.
 */
public class AppPrefs {

    public static AppPrefs instance;
    public SharedPreferences prefs;

    public AppPrefs(Context context) {
        this.prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * The first context passed decides the preferences; later contexts are ignored. Not
     * synchronized.
     */
    public static AppPrefs getInstance(Context context) {
        if (instance == null)
            instance = new AppPrefs(context);
        return instance;
    }

    public int getLaunchCount() {
        // Returns 0 until a value is written.
        return prefs.getInt("pref_launch_count", 0);
    }

    public void setLaunchCount(int launchCount) {
        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt("pref_launch_count", launchCount);
        ed.commit();
    }

    /**
     * True (the default) while the rate-the-app prompt may still be shown. Rating or sending
     * feedback from the prompt stores false through setAppRated.
     */
    public boolean getAppRate() {
        return prefs.getBoolean("pref_app_rate", true);
    }

    public void setAppRated(boolean appRated) {
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("pref_app_rate", appRated);
        // commit writes synchronously on the calling thread.
        ed.commit();
    }


}
