/*
 * Dialog button handler whose onClick does nothing; the constructor argument is ignored.
 */
package app.ui;

import android.content.DialogInterface;

public class NoOpDialogListener5 implements DialogInterface.OnClickListener {





    public NoOpDialogListener5(BottomMenuItemListener bottomMenuItemListener) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
