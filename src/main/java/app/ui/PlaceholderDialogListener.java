/*
 * Dialog button handler that ignores its EditorMenuListener argument and does nothing on any
 * button.
 */
package app.ui;

import android.content.DialogInterface;

public class PlaceholderDialogListener implements DialogInterface.OnClickListener {

    public PlaceholderDialogListener(EditorMenuListener holder) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
