/*
 * Dialog button handler whose click does nothing. The constructor argument is ignored.
 */
package app.ui;

import android.content.DialogInterface;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(BottomMenuListener bottomMenuListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
