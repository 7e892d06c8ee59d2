/*
 * A dialog button handler that opens Main5Activity's file-name dialog, whichever button it is
 * attached to; which is ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.Main5Activity;

public class DialogOkListener implements DialogInterface.OnClickListener {

    public final Main5Activity activity;

    public DialogOkListener(Main5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showFileNameDialog();
    }
}
