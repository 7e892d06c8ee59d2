/*
 * A dialog button handler whose constructor and click both do nothing, so the button triggers no
 * action of its own.
 */
package app.ui;

import android.content.DialogInterface;

public class BottomMenuSilentDialogListener implements DialogInterface.OnClickListener {
    public BottomMenuSilentDialogListener(BottomMenuListener menuListener) {
        // no-op
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // no-op
    }
}
