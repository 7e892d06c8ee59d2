/*
 * A dialog button handler that ignores its editor panel argument and every click, so the button
 * has no effect of its own.
 */
package app.ui;

import android.content.DialogInterface;

public class EditorNoOpDialogListener implements DialogInterface.OnClickListener {
    public EditorNoOpDialogListener(EditorMenuListener panel) {
        // no-op
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // no-op
    }
}
