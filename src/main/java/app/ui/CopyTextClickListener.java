/*
 * Dialog button handler that copies the EditText's current text into label1 of the menu listener's
 * activity.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

public class CopyTextClickListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final BottomMenuListener menuListener;

    public CopyTextClickListener(BottomMenuListener bottomMenuListener, EditText editText) {
        this.menuListener = bottomMenuListener;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is read at click time, not at construction, so edits made while the dialog is
        // open are included.
        this.menuListener.activity.label1.setText(this.editText.getText());
    }
}
