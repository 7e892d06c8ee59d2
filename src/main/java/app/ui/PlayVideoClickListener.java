/*
 * Forwards every click to RegularPlayVideo.onPostCommentClicked with the screen instance held
 * here, so that static method does all the handling.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.RegularPlayVideo;

public class PlayVideoClickListener implements View.OnClickListener {
    public final RegularPlayVideo video;

    public PlayVideoClickListener(RegularPlayVideo video) {
        this.video = video;
    }


    @Override
    public void onClick(View v) {
        RegularPlayVideo.onPostCommentClicked(video);
    }
}
