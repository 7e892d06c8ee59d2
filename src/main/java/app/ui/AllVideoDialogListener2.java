/*
 * Dialog button handler that, on any button, calls RegularAllVideo.openAppPage with the
 * application context of the RegularAllVideo it holds.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularAllVideo;

public class AllVideoDialogListener2 implements DialogInterface.OnClickListener {


    public final RegularAllVideo video;


    public AllVideoDialogListener2(RegularAllVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegularAllVideo.openAppPage(this.video.getApplicationContext());
    }
}
