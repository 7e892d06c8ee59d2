/*
 * Click handler that cancels the given dialog, which fires any cancel listener the dialog has
 * before it is dismissed.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class DialogCancelListener3 implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * The listener argument is not kept.
     */
    public DialogCancelListener3(final BottomMenuItemListener listener, final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
