/*
 * Dialog button handler that does nothing on click and keeps no reference to its constructor
 * argument.
 */
package app.ui;

import android.content.DialogInterface;

public class EmptyDialogClickListener3 implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener3(BottomMenuItemListener bottomMenuItemListener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
