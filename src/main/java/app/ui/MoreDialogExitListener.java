/*
 * Sends the task of the given RegularMore to the background on a dialog press instead of finishing
 * it. Passing true allows this from any activity in the task.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularMore;

public class MoreDialogExitListener implements DialogInterface.OnClickListener {
    private final RegularMore more;

    public MoreDialogExitListener(RegularMore more) {
        this.more = more;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        more.moveTaskToBack(true);
    }
}
