/*
 * Does nothing when its dialog button is pressed, leaving the dialog's own dismissal as the only
 * effect.
 */
package app.ui;

import android.content.DialogInterface;

public class NoOpDialogListener3 implements DialogInterface.OnClickListener {

    public NoOpDialogListener3(Main4MenuItemListener listener) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
