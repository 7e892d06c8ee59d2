/*
 * Dialog button handler that sends the whole task to the background with moveTaskToBack(true), so
 * the activity stays alive instead of finishing.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularAllVideo;

public class VideoExitListener implements DialogInterface.OnClickListener {
    public final RegularAllVideo video;

    public VideoExitListener(RegularAllVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        video.moveTaskToBack(true);
    }
}
