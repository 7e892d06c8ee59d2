/*
 * Handles a successful sign-in reply. It reads userid and isflag from channelvideo.items, stores
 * them on the RegularSignIn activity, and saves them to detailsPrefs with the credential, name,
 * email and profile URL. It then picks the next screen from the activity's fromMore, fromPost and
 * stringIntent fields in that order, falling back to RegularHome. Every branch except the More one
 * finishes the sign-in activity.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.android.volley.Response;
import com.elreto.premium_white.RegularBlog;
import com.elreto.premium_white.RegularBlogComment;
import com.elreto.premium_white.RegularHome;
import com.elreto.premium_white.RegularMore;
import com.elreto.premium_white.RegularPlayVideo;
import com.elreto.premium_white.RegularSignIn;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInResponseListener implements Response.Listener {
    public final RegularSignIn signIn;

    public SignInResponseListener(RegularSignIn regularSignIn) {
        this.signIn = regularSignIn;
    }

    @Override
    public void onResponse(Object o) {
        // The cast expects the String that a StringRequest delivers.
        String response = (String) o;

        try{
            JSONObject jsonObjectFirst = new JSONObject(response);
            JSONObject chanVideoObject = jsonObjectFirst.getJSONObject("channelvideo");
            // getJSONObject throws JSONException when channelvideo or items is missing, which skips
            // both saving and navigation.
            JSONObject itemsObject = chanVideoObject.getJSONObject("items");
            // getString also throws when userid or isflag is absent, and it turns a number into
            // text; for example, userid 42 is stored as "42".
            signIn.userId = itemsObject.getString("userid");
            signIn.userType = itemsObject.getString("isflag");

            SharedPreferences.Editor editor = signIn.detailsPrefs.edit();

            // String.valueOf turns a null credential into the text "null" rather than leaving the
            // key out.
            editor.putString("mcredential", String.valueOf(RegularSignIn.credential));
            editor.putString("name",signIn.displayName);
            editor.putString("email", signIn.email);
            editor.putString("profileurl",signIn.imageUrl);
            editor.putString("Type", signIn.userType);
            editor.putString("Userid", signIn.userId);
            // commit writes synchronously and returns once the values are stored, so the data is
            // saved before any next screen starts.
            editor.commit();

            // Every field tested here must be non-null when it is reached, since equals is called
            // on it; the checks stop at the first match.
            if (signIn.fromMore.equals("More")){
                // The More case neither finishes this activity nor starts one now;
                // OpenMoreRunnable runs after 5000 ms on a Handler bound to the calling thread's
                // looper, which is the main thread for Volley callbacks.
                int SPLASH_TIME_OUT = 5000;
                new Handler().postDelayed(new OpenMoreRunnable(this), SPLASH_TIME_OUT);
            } else if (signIn.fromPost.equals("Post")){
                // Post opens RegularBlog with no extras, unlike the Blog case below, which passes
                // on type, clicked id, back target and position.
                Intent LoginIntent = new Intent(signIn.getApplicationContext(), RegularBlog.class);
                signIn.finish();
                signIn.startActivity(LoginIntent);

            } else if (signIn.stringIntent.equals("Blog")){
                signIn.finish();
                Intent LoginIntent = new Intent(signIn.getApplicationContext(), RegularBlog.class);
                LoginIntent.putExtra("Type",signIn.userType);
                LoginIntent.putExtra("clicked_id",signIn.clickedId);
                LoginIntent.putExtra("back_intent", signIn.backIntent);
                LoginIntent.putExtra("Position", signIn.position);
                signIn.startActivity(LoginIntent);
            } else if (signIn.stringIntent.equals("Comment")){
                signIn.finish();
                Intent LoginIntent = new Intent(signIn.getApplicationContext(), RegularBlogComment.class);
                LoginIntent.putExtra("Type",signIn.userType);
                LoginIntent.putExtra("clicked_id",signIn.clickedId);
                LoginIntent.putExtra("back_intent", signIn.backIntent);
                LoginIntent.putExtra("Position", signIn.position);
                signIn.startActivity(LoginIntent);
            } else if (signIn.stringIntent.equals("More")){
                signIn.finish();
                Intent LoginIntent = new Intent(signIn.getApplicationContext(), RegularMore.class);
                LoginIntent.putExtra("Type",signIn.userType);
                signIn.startActivity(LoginIntent);
            } else if (signIn.stringIntent.equals("Play")) {
                signIn.finish();
                // Play passes on the video details instead of the user type.
                Intent LoginIntent = new Intent(signIn.getApplicationContext(), RegularPlayVideo.class);
                LoginIntent.putExtra("Video",signIn.videoPath);
                LoginIntent.putExtra("VideoUrl",signIn.videoUrl);
                LoginIntent.putExtra("Title", signIn.title);
                LoginIntent.putExtra("Like", signIn.like);
                LoginIntent.putExtra("View", signIn.viewCount);
                LoginIntent.putExtra("Desc", signIn.description);
                LoginIntent.putExtra("Dislike", signIn.dislike);
                LoginIntent.putExtra("Category", signIn.category);
                LoginIntent.putExtra("CategoryTitle", signIn.categoryTitle);
                signIn.startActivity(LoginIntent);
            } else {
                // Any other stringIntent value, including an empty one, ends on RegularHome with
                // the user type.
                signIn.finish();
                Intent LoginIntent = new Intent(signIn.getApplicationContext(), RegularHome.class);
                LoginIntent.putExtra("Type",signIn.userType);
                signIn.startActivity(LoginIntent);
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
