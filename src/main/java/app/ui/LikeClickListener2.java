/*
 * Handles a like tap on RegularPlayVideo. It calls requireSignIn unless loginPrompted is set,
 * toggles a non-null rating, and then calls triggerRatingSync.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.RegularPlayVideo;

public class LikeClickListener2 implements View.OnClickListener {
    public final RegularPlayVideo video;

    public LikeClickListener2(RegularPlayVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        if (!video.loginPrompted) {
            video.requireSignIn();
        }
        if(video.rating != null) {
            // Any value other than like, such as none, becomes like, and like becomes none.
            video.rating = video.rating.equals("like") ? "none" : "like";
            RegularPlayVideo.applyReaction(video, video.rating);
        }

        // This runs even when rating is null and nothing was toggled.
        RegularPlayVideo.triggerRatingSync(video);
    }
}
