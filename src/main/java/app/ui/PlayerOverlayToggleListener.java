/*
 * Shows or hides the comment input and send icon together on the video screen, then asks for
 * sign-in while loginPrompted is false.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.RegularPlayVideo;

public class PlayerOverlayToggleListener implements View.OnClickListener {
    public final RegularPlayVideo video;

    public PlayerOverlayToggleListener(RegularPlayVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        // isShown is also false when an ancestor is hidden, so in that case the click sets both
        // views VISIBLE.
        if (RegularPlayVideo.getCommentInput(video).isShown()) {
            RegularPlayVideo.getCommentInput(video).setVisibility(View.GONE);
            video.sendImage.setVisibility(View.GONE);
        } else {
            RegularPlayVideo.getCommentInput(video).setVisibility(View.VISIBLE);
            video.sendImage.setVisibility(View.VISIBLE);
        }
        // Runs on every click, whichever way the views were toggled.
        if (!video.loginPrompted) {
            video.requireSignIn();
        }
    }
}
