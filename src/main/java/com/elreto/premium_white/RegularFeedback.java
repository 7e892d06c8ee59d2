/*
 * Collects a name, an e-mail address and a message, and posts them as a JSON body to feedbackUrl
 * through the shared Volley queue. onCreate builds a fullscreen window with a custom action-bar
 * title and checks connectivity. It then fills name and e-mail from the "details" preferences and
 * registers the activity as the send button's click handler. onClick checks the message and calls
 * sendFeedback, which builds the JSON and queues a FeedbackJsonPostRequest; the reply goes to
 * FeedbackResponseListener or FeedbackErrorListener, not back here. Back and every menu item only
 * finish the screen.
 */
package com.elreto.premium_white;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.net.RequestQueueProvider;
import app.ui.FeedbackErrorListener;
import app.ui.FeedbackJsonPostRequest;
import app.ui.FeedbackResponseListener;
import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feedback / contact form. The name and e-mail start with the signed-in user's values from the
 * "details" preferences; the message is required.
 */
public class RegularFeedback extends AppCompatActivity implements View.OnClickListener {

    /**
     * Never null once onCreate has run: a missing "back_intent" extra becomes "string".
     */
    public String backIntent;
    public SharedPreferences prefs;
    public EditText nameInput, emailInput, messageInput;
    public Button sendButton;
    public String feedbackUrl = "https://backend.example/api/FeedbackInformation.ashx";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; once content is added the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.regular_feedback);

        // The result is ignored. When offline the error screen starts on top, and this screen
        // still builds its views.
        checkNetworkConnection();

        Intent intent = getIntent();
        backIntent = intent.getStringExtra("back_intent");

        if (backIntent == null) {
            backIntent = "string";
        }

        // Built in code rather than in the layout so the asset font and colour can be applied; it
        // becomes the whole action-bar title.
        TextView textView = new TextView(getApplicationContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Bold.ttf"));
        textView.setText("Feedback");
        textView.setTextSize(20);
        textView.setTextColor(Color.parseColor("#FF0099CC"));

        // setDisplayOptions replaces every option with DISPLAY_SHOW_CUSTOM, so the default title
        // is hidden and only the up arrow is turned back on two lines below.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textView);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_blue);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = getSharedPreferences("details", MODE_PRIVATE);

        nameInput = (EditText) findViewById(R.id.feedback_name);
        emailInput = (EditText) findViewById(R.id.feedback_email);
        messageInput = (EditText) findViewById(R.id.feedback_message);
        sendButton = (Button) findViewById(R.id.feedback_send);

        // Missing keys give empty fields, and the user may edit both before sending; only the
        // message is checked.
        nameInput.setText(prefs.getString("name", ""));
        emailInput.setText(prefs.getString("email", ""));

        sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden first so that on success it is already out of the way; on an
        // empty message it is shown again below.
        imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);

        // Whitespace-only text counts as empty and is not sent.
        if (messageInput.getText().toString().trim().isEmpty()) {
            messageInput.setError("Add your Feedback");
            messageInput.requestFocus();
            imm.showSoftInput(messageInput, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // sendFeedback only queues the request, so the box is cleared and the toast shown at
            // once, before any reply arrives.
            sendFeedback();
            messageInput.setText("");
            Toast.makeText(this, "Feedback Sent", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts the form's fields as one JSON object.
     */
    public final void sendFeedback() {
        RequestQueue queue = RequestQueueProvider.getRequestQueue(this);

        JSONObject obj = null;
        try {
            obj = new JSONObject();
            // Each value is trimmed, so leading and trailing blanks never reach the server.
            obj.put("DisplayName", nameInput.getText().toString().trim());
            obj.put("EmailId", emailInput.getText().toString().trim());
            obj.put("Message", messageInput.getText().toString().trim());
            obj.put("strmode", "1");
        } catch (JSONException e) {
            Log.i("JSONEXCEPTION", e.getMessage());
        }
        String jsonBody = obj.toString();
        Log.i("JSON_FEEDBACK", jsonBody);

        // The activity is handed to the request and to both listeners, which handle the reply and
        // any error.
        FeedbackJsonPostRequest stringRequest = new FeedbackJsonPostRequest(this, Request.Method.POST, feedbackUrl,
                new FeedbackResponseListener(this),
                new FeedbackErrorListener(this), jsonBody);

        queue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen; no other screen is started, and backIntent is not used
        // here.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu selection closes the screen, the same as Back.
        onBackPressed();
        // Runs after finish(), so the screen is already closing whatever super returns.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same check as in RegularPrivacy. True when type 0 or 1 is connected or connecting. If either
     * is disconnected, the error screen opens with FLAG_ACTIVITY_CLEAR_TOP.
     */
    public final boolean checkNetworkConnection() {

        // With four checks the method returns false in two ways: the error screen opens only when
        // a type reports DISCONNECTED, while any other state (for example both types absent)
        // returns false silently.
        ConnectivityManager cm = (ConnectivityManager) getBaseContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTED
                || AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTED) {
            return true;

        } else if (AppUtils.networkState(cm, 0) == NetworkInfo.State.DISCONNECTED
                || AppUtils.networkState(cm, 1) == NetworkInfo.State.DISCONNECTED) {

            AppUtils.startActivityWithFlags(this, RegularNetworkError.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return false;
        }
        return false;
    }
}
