/*
 * Dialog button handler that calls RegularAllVideo.openDeveloperPage with the activity's
 * application context, whatever button index is passed.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularAllVideo;

public class AllVideoDialogListener implements DialogInterface.OnClickListener {
    public final RegularAllVideo video;

    public AllVideoDialogListener(RegularAllVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        RegularAllVideo.openDeveloperPage(video.getApplicationContext());
    }
}
