/*
 * A dialog click listener whose onClick does nothing; the constructor argument is not kept.
 */
package app.ui;

import android.content.DialogInterface;

public class EmptyDialogListener2 implements DialogInterface.OnClickListener {
    public EmptyDialogListener2(BottomMenuItemListener bottomMenuItemListener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
