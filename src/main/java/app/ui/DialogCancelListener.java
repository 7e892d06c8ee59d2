/*
 * Cancels the given dialog on click; the EditorMenuListener argument is accepted, but only the
 * dialog is kept.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class DialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCancelListener(EditorMenuListener parent, Dialog dialogFull) {

        this.dialog = dialogFull;

    }

    @Override
    public void onClick(View v) {

        dialog.cancel();

    }
}
