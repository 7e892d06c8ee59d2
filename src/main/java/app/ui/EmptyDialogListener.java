/*
 * Dialog button listener whose click does nothing, so pressing that button only dismisses the
 * AlertDialog.
 */
package app.ui;

import android.content.DialogInterface;

public class EmptyDialogListener implements DialogInterface.OnClickListener {

    public EmptyDialogListener(BottomMenuListener listener) {


    }

    @Override
    public void onClick(DialogInterface dialogFour, int which) {
    }
}
