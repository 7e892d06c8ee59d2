/*
 * Dialog button handler that does nothing, so its button only closes the dialog, as AlertDialog
 * buttons do.
 */
package app.ui;

import android.content.DialogInterface;

public class NoOpDialogListener6 implements DialogInterface.OnClickListener {
    public NoOpDialogListener6(BottomMenuItemListener bottomMenuItemListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
