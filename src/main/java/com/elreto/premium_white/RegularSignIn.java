/*
 * Runs Google Sign-In for the YouTube scopes and, on success, registers the user with the backend
 * by POSTing name, email and photo URL as JSON. onCreate copies navigation extras into fields,
 * wires the three buttons to onClick, and builds a GoogleApiClient that onStart connects and
 * onStop disconnects. The sign-in button starts the picker with request code 9002.
 * onActivityResult matches that code, fills the account fields and the static credential, then
 * queues the request, whose listeners receive this activity. Static helpers let those listeners
 * update the signed-in UI or start the permission request that onRequestPermissionsResult checks.
 */
package com.elreto.premium_white;

import app.util.AppUtils;
import android.Manifest;
import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.net.RequestQueueProvider;
import app.ui.SignInClickListener;
import app.ui.SignInErrorListener;
import app.ui.SignInJsonRequest;
import app.ui.SignInResponseListener;
import app.ui.SignInStatusListener;
import app.ui.SignInStatusRetryListener;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class RegularSignIn extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    public String userType;
    public String userId;
    /**
     * This field is static, so it outlives this activity and is shared by every instance. It stays
     * null until a sign-in succeeds.
     */
    public static GoogleAccountCredential credential;
    public SharedPreferences detailsPrefs;
    public GoogleApiClient apiClient;
    /**
     * Taken from the "Position" extra, and 0 when that extra is absent.
     */
    public int position = 0;
    public String imageUrl;
    public Uri imageUri;
    public Account account;
    public String displayName;
    public String email;
    public String stringIntent;
    public String clickedId;
    public String fromHome;
    public String fromMore;
    public String fromTerms;
    public String fromPost;
    public String title;
    public String like;
    public String description;
    public String category;
    public String categoryTitle;
    public String video;

    public String videoUrl;
    public String videoPath;
    public String viewCount;
    public String dislike;
    public String backIntent;

    /**
     * Endpoint for the login POST built in onActivityResult.
     */
    public String loginUrl = "https://backend.example/api/UsersLoginDetails.ashx";

    public String homeListingUrl = "https://backend.example/api/home-screen-listing.ashx?channelYid=YOUR_CHANNEL_ID&pageno=1&productid=2";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.regular_sign_in);

        // The returned boolean is ignored, so with no network the error screen opens on top while
        // the rest of onCreate still runs.
        checkNetworkConnection();

        Intent intent = getIntent();
        position = intent.getIntExtra("Position", 0);
        backIntent = intent.getStringExtra("back_intent");

        // Missing extras become "string" for backIntent, video, stringIntent and the from_*
        // fields, so those fields are never null. The other extras read below stay null when
        // absent.
        if (backIntent == null) {
            backIntent = "string";
        }

        video = intent.getStringExtra("Video");

        stringIntent = intent.getStringExtra("string_intent");
        clickedId = intent.getStringExtra("clicked_id");
        if (video == null) {
            video = "string";
        }
        if (stringIntent == null) {
            stringIntent = "string";
        }

        fromHome = intent.getStringExtra("from_home");
        if (fromHome == null) {
            fromHome = "string";
        }

        fromMore = intent.getStringExtra("from_more");
        fromTerms = intent.getStringExtra("from_terms");
        fromPost = intent.getStringExtra("from_post");
        if (fromMore == null) {
            fromMore = "string";
        }
        if (fromTerms == null) {
            fromTerms = "string";
        }
        if (fromPost == null) {
            fromPost = "string";
        }

        intent.getStringExtra("Video");
        title = intent.getStringExtra("Title");
        like = intent.getStringExtra("Like");

        intent.getStringExtra("PostId");
        description = intent.getStringExtra("Desc");
        intent.getStringExtra("CommentCount");

        category = intent.getStringExtra("Category");
        categoryTitle = intent.getStringExtra("CategoryTitle");

        // videoPath reads the same "Video" key as video but stays null when the key is absent,
        // since only video was given a default.
        videoPath = intent.getStringExtra("Video");
        videoUrl = intent.getStringExtra("VideoUrl");
        viewCount = intent.getStringExtra("View");
        dislike = intent.getStringExtra("Dislike");

        // The "details" preferences are opened once here and kept in detailsPrefs.
        detailsPrefs = getSharedPreferences("details", MODE_PRIVATE);

        findViewById(R.id.sign_in_button).setOnClickListener(this);
        findViewById(R.id.sign_out_button).setOnClickListener(this);
        findViewById(R.id.disconnect_button).setOnClickListener(this);

        // requestScopes takes one Scope plus a varargs array, which is why the second YouTube
        // scope sits in its own array.
        GoogleSignInOptions.Builder gsioBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        gsioBuilder.requestEmail();
        Scope youTubeScopeOne = new Scope("https://www.googleapis.com/auth/youtube");
        Scope[] youTubeScopesMore = {new Scope("https://www.googleapis.com/auth/youtube.force-ssl")};
        gsioBuilder.requestScopes(youTubeScopeOne, youTubeScopesMore);
        gsioBuilder.requestEmail();
        GoogleSignInOptions gsio = gsioBuilder.build();

        // Build a GoogleApiClient with the Google Sign-In API and the options above.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gsio);
        apiClient = builder.build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 9002 must match the code passed to startActivityForResult in onClick. Results for any
        // other request code take the else branch below.
        if (requestCode == 9002) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.getStatus().isSuccess()) {


                GoogleSignInAccount acct = result.getSignInAccount();
                account = acct.getAccount();


                displayName = acct.getGivenName().toString();
                email = acct.getEmail().toString();
                imageUri = acct.getPhotoUrl();
                // Without a profile photo a fixed placeholder image URL is sent instead, so
                // imageUrl is never null in the request body.
                if (imageUri == null) {
                    imageUrl = "https://cdn.pixabay.com/photo/2015/10/05/22/37/blank-profile-picture-973460_960_720.png";
                } else {
                    imageUrl = imageUri.toString();
                }

                String idToken = acct.getAccount().toString();

                Log.i("User Account Details : ", "Display Name : " + displayName + "Email Id : " + email + "Image Url : " + imageUrl);


                // Profile Pic Handling
                Log.d("String Url", "Image" + imageUrl);


                Log.d("Name1 ", account.name);

                Toast.makeText(getApplicationContext(), "You are Logged In Successfully", Toast.LENGTH_LONG).show();

                // The credential is limited to the YouTube scope and bound to the account just
                // chosen. Because it is static, other code can reach it once this runs.
                credential = GoogleAccountCredential.usingOAuth2(
                        getApplicationContext(), Collections.singleton("https://www.googleapis.com/auth/youtube"));
                credential.setSelectedAccount(account);

                Log.d("MTCREDENTIAL ", "C:" + String.valueOf(credential));


                RequestQueue queueLogin = RequestQueueProvider.getRequestQueue(RegularSignIn.this);
                JSONObject jsonObjectLogin = null;
                String requestBody = null;

                // The body sent is {"DisplayName", "EmailId", "imageUrl", "strmode": "1"}, and
                // strmode is always "1" on this path.
                String mode = "1";
                try {
                    jsonObjectLogin = new JSONObject();
                    jsonObjectLogin.put("DisplayName", displayName);
                    jsonObjectLogin.put("EmailId", email);
                    jsonObjectLogin.put("imageUrl", imageUrl);
                    jsonObjectLogin.put("strmode", mode);
                } catch (JSONException e) {
                    Log.i("JSONEXCEPTION", e.getMessage());
                }

                requestBody = jsonObjectLogin.toString();
                // Both listeners receive this activity, so the server reply and any network error
                // are handled outside this class but with access to its fields.
                SignInJsonRequest signInJsonRequest =
                        new SignInJsonRequest(RegularSignIn.this,
                                Request.Method.POST, // POST
                                loginUrl,
                                new SignInResponseListener(RegularSignIn.this),
                                new SignInErrorListener(RegularSignIn.this),
                                requestBody);
                queueLogin.add(signInJsonRequest);
            } else {
                updateSignInUi(false);
            }
        } else {
            // Other request codes disconnect the API client; onStart connects it again the next
            // time the activity starts.
            apiClient.disconnect();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_in_button:
                // The picker is built from the options given to apiClient in onCreate, so it asks
                // for email and both YouTube scopes.
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
                startActivityForResult(signInIntent, 9002);
                // The UI switches to signed-in as soon as the picker opens, before the result
                // reaches onActivityResult, which switches it back if the sign-in fails.
                updateSignInUi(true);
                Log.i("RC_GET_TOKEN", "R:9002");
                break;

            case R.id.disconnect_button:
                // revokeAccess and signOut return pending results. Their listeners run later,
                // after onClick has returned.
                Auth.GoogleSignInApi.revokeAccess(apiClient)
                        .setResultCallback(new SignInStatusRetryListener(this));
                break;

            case R.id.sign_out_button:
                Auth.GoogleSignInApi.signOut(apiClient)
                        .setResultCallback(new SignInStatusListener(this));
                break;
        }
    }

    /**
     * A static bridge, so listeners that hold only the activity reference can switch the UI.
     */
    public static void callUpdateSignInUi(RegularSignIn in, boolean isSignedIn) {
        in.updateSignInUi(isSignedIn);
    }

    /**
     * Shows either the sign-in button or the sign-out/disconnect group, never both, and sets the
     * status text to match.
     */
    public final void updateSignInUi(boolean isSignedIn) {
        if (isSignedIn) {

            ((TextView) findViewById(R.id.status)).setText(R.string.signed_in);

            findViewById(R.id.sign_in_button).setVisibility(View.GONE);
            findViewById(R.id.sign_out_and_disconnect).setVisibility(View.VISIBLE);
        } else {
            ((TextView) findViewById(R.id.status)).setText(R.string.signed_out);
            findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
            findViewById(R.id.sign_out_and_disconnect).setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This pairs with connect in onStart, so the client is connected only between start and
        // stop.
        apiClient.disconnect();
    }

    @Override
    public void onStart() {
        super.onStart();
        apiClient.connect();
    }

    @Override
    public void onBackPressed() {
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
        int id = item.getItemId();


        // The search item is hidden rather than handled. Any other item, the up arrow included,
        // closes the screen.
        if (id == R.id.action_search) {
            item.setVisible(false);
        } else {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public final boolean checkNetworkConnection() {

        ConnectivityManager cm = (ConnectivityManager) getBaseContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // As in the other screens' copies of this check, CONNECTING on index 0 or 1 already counts
        // as online. The error screen opens only when neither index is up or coming up and at
        // least one reports DISCONNECTED.
        if (AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTED
                || AppUtils.networkState(cm, 0) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTING
                || AppUtils.networkState(cm, 1) == NetworkInfo.State.CONNECTED) {
            return true;

        } else if (AppUtils.networkState(cm, 0) == NetworkInfo.State.DISCONNECTED
                || AppUtils.networkState(cm, 1) == NetworkInfo.State.DISCONNECTED) {

            Intent errorIntent = new Intent(RegularSignIn.this, RegularNetworkError.class);
            errorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(errorIntent);
            return false;
        }
        return false;
    }

    /**
     * This request code ties requestPermissions to its branch in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS = 200;

    public static void callRequestPermissions(RegularSignIn in) {
        in.requestPermissions();
    }

    public final void requestPermissions() {

        // Order matters: grantResults comes back in this same order, so index 0 is camera, 1 is
        // write storage and 2 is read storage.
        String arrayPermissions[] = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        ActivityCompat.requestPermissions(RegularSignIn.this, arrayPermissions,
                REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int grantResults[]) {

        boolean flagCamera = false;
        boolean flagStorage = false;
        boolean flagStorageRead = false;

        // Other request codes fall through the switch with no effect.
        switch (requestCode) {
            case REQUEST_PERMISSIONS: {

                // The result arrays are empty when the request was interrupted.
                if (grantResults.length < 3) {
                    break;
                }

                // Example: results {GRANTED, DENIED, GRANTED} leave flagStorage false, so the
                // dialog below is shown. With all three granted, nothing is shown.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    flagCamera = true;
                }
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    flagStorage = true;
                }
                if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    flagStorageRead = true;
                }

                // A single denial is enough to show the dialog. Its OK button is handled by
                // SignInClickListener, which is given this activity.
                if (!flagCamera || !flagStorage || !flagStorageRead) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RegularSignIn.this, R.style.RegularAlert);
                    SignInClickListener okListener = new SignInClickListener(RegularSignIn.this);
                    builder.setPositiveButton("Ok", okListener);
                    builder.setMessage("You need to allow access to both the permissions");
                    builder.setTitle("Blog Permission ");
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        }
    }
}
