/*
 * Does nothing on a dialog button press. The editor panel passed in is not stored or used.
 */
package app.ui;

import android.content.DialogInterface;

public class EditorSilentDialogListener implements DialogInterface.OnClickListener {
    public EditorSilentDialogListener(EditorMenuListener panel) {
        // no-op
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // no-op
    }
}
