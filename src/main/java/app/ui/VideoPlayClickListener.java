/*
 * On click, calls the video screen's requireSignIn and then fetchComments with that same screen,
 * in that order.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.RegularPlayVideo;

public class VideoPlayClickListener implements View.OnClickListener {
    public final RegularPlayVideo video;

    public VideoPlayClickListener(RegularPlayVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        video.requireSignIn();
        RegularPlayVideo.fetchComments(video);
    }
}
