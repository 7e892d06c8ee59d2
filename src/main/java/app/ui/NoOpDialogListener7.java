/*
 * A dialog button handler with an empty onClick, so the button only closes the dialog as
 * AlertDialog buttons do by default. The constructor argument is dropped.
 */
package app.ui;

import android.content.DialogInterface;

public class NoOpDialogListener7 implements DialogInterface.OnClickListener{
    public NoOpDialogListener7(BottomMenuItemListener menuItemListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
