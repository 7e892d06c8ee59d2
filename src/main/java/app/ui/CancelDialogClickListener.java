/*
 * Closes the given dialog through cancel(), so a cancel listener set on the dialog runs too. The
 * menu listener argument is not kept.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class CancelDialogClickListener implements View.OnClickListener {

    private final Dialog dialog;

    public CancelDialogClickListener(BottomMenuListener menuListener, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
