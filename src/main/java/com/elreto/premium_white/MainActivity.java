/*
 * Starts the app's entry screen. It posts a JSON body to the home-screen service through the
 * shared Volley queue, and MainResponseListener and MainErrorListener handle the reply. It then
 * checks connectivity, asks Firebase for the instance id, and records first-run preferences.
 */
package com.elreto.premium_white;

import app.util.AppUtils;
import app.net.RequestQueueProvider;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.ui.FcmTokenListener;
import app.ui.MainErrorListener;
import app.ui.MainJsonRequest;
import app.ui.MainResponseListener;

import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    public String homeScreenJson;

    public SharedPreferences prefs, versionPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        RequestQueue requestQueue = RequestQueueProvider.getRequestQueue(this);

        JSONObject postData = null;
        try {
            // The no-argument JSONObject constructor is empty, so the request body is always "{}".
            postData = new JSONObject();
        } catch (Exception ex) {

        }
        final String requestBody = postData.toString();
        // The request is queued before setContentView. Both listeners receive this activity, and
        // the queue calls them when the reply or error arrives.
        requestQueue.add(new MainJsonRequest(MainActivity.this, Request.Method.POST, "https://api.example/api/home-screen.ashx?channelYid=YOUR_CHANNEL_ID", new MainResponseListener(this), new MainErrorListener(this), requestBody));

        setContentView(R.layout.activity_main);


        // The result is ignored. Connected or connecting on mobile (0) or Wi-Fi (1) passes.
        // Otherwise, either network being DISCONNECTED opens RegularNetworkError with
        // FLAG_ACTIVITY_CLEAR_TOP.
        isNetworkConnected();

        // FcmTokenListener receives the instance id task once it finishes.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new FcmTokenListener(this));

        this.prefs = getSharedPreferences("PREFS_NAME", MODE_PRIVATE);
        String first = this.prefs.getString("first", "");

        // "first" defaults to "", so only the first launch writes push=true and first=done. Later
        // launches find "done" and skip this block.
        if (first.equals(null) || first.isEmpty()) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString("push", "true");
            editor.putString("first", "done");
            editor.commit();
        }

        this.versionPrefs = getSharedPreferences("version", MODE_PRIVATE);


    }

    /**
     * Passes if mobile or Wi-Fi is connected or connecting. Otherwise it opens the error screen if
     * either network is DISCONNECTED. If neither state matches, for example both are unknown, it
     * returns false without opening anything.
     */
    public final boolean isNetworkConnected() {
        getBaseContext();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTED || AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTING || AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTING || AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (AppUtils.networkState(cm, 0) == NetworkInfo.State.DISCONNECTED || AppUtils.networkState(cm, 1) == NetworkInfo.State.DISCONNECTED) {
            Intent intent = new Intent(this, RegularNetworkError.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return false;
        } else {
            return false;
        }
    }

}
