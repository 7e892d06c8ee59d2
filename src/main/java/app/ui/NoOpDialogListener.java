/*
 * Dialog button handler with an empty body; the host passed in is not kept.
 */
package app.ui;

import android.content.DialogInterface;

public class NoOpDialogListener implements DialogInterface.OnClickListener {

    public NoOpDialogListener(BottomMenuListener host) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // no-op
    }
}
