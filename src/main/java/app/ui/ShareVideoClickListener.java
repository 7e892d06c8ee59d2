/*
 * Opens the system share chooser with a plain-text watch link to the current video, built from
 * RegularPlayVideo's videoId.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.RegularPlayVideo;

public class ShareVideoClickListener implements View.OnClickListener {
    public final RegularPlayVideo video;

    public ShareVideoClickListener(RegularPlayVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The videoId is appended unchanged as the value of the v query parameter.
        String shareBody = new StringBuilder("https://www.youtube.com/watch?v=").append(video.videoId).toString();
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Checkout this Video.");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // createChooser makes the user pick a sharing app each time instead of using a saved
        // default.
        video.startActivity(Intent.createChooser(sendIntent, "Sharing via"));
    }
}
