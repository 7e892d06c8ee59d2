/*
 * Cancels the given dialog on click; the BottomMenuItemListener passed in is not kept.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class DialogCancelListener4 implements View.OnClickListener{
    public final Dialog dialog;

    public DialogCancelListener4(BottomMenuItemListener owner, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }

}
