/*
 * Dialog button handler with an empty click body; its constructor ignores the EditorMenuListener
 * it receives.
 */
package app.ui;

import android.content.DialogInterface;

public class PlaceholderDialogListener2 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {


    }

    public PlaceholderDialogListener2(EditorMenuListener editorMenuListener) {

    }
}
