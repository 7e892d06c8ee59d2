/*
 * Click handler that only cancels the dialog it was built with, which also fires that dialog's
 * cancel listener if one is set.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class DialogCancelClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCancelClickListener(final EditorMenuListener listener , final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.cancel();
    }

}
