/*
 * Dialog button handler with an empty click method and a constructor that keeps nothing.
 */
package app.ui;

import android.content.DialogInterface;

public class NoOpDialogListener9 implements DialogInterface.OnClickListener {
    public NoOpDialogListener9(EditorMenuListener editorMenuListener) {

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
