/*
 * Dialog button handler whose click does nothing, so the button only closes the dialog in the
 * usual way.
 */
package app.ui;

import android.content.DialogInterface;

public class NoOpDialogListener8 implements DialogInterface.OnClickListener {

    public NoOpDialogListener8(BottomMenuItemListener owner) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
