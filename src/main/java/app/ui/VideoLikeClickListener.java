/*
 * Handles the dislike button on RegularPlayVideo; requireSignIn is called when no login prompt has
 * happened yet, but the click still proceeds and triggerRateVideo always runs.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.RegularPlayVideo;

public class VideoLikeClickListener implements View.OnClickListener
{
    public final RegularPlayVideo video;

    public VideoLikeClickListener(RegularPlayVideo video)
    {
        this.video = video;
    }

    @Override
    public void onClick(View v)
    {
        if (!video.loginPrompted)
        {
            video.requireSignIn();
        }

        if (video.rating != null)
        {
            // A known rating toggles: "dislike" becomes "none" and any other value, such as
            // "like", becomes "dislike".
            String targetRating = video.rating.equals("dislike") ? "none" : "dislike";
            video.rating = targetRating;
            RegularPlayVideo.applyReaction(video, video.rating);
        }

        RegularPlayVideo.triggerRateVideo(video);
    }
}
