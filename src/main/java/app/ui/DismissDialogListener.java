/*
 * Click handler that cancels the dialog it was built with; cancel also runs any cancel listener
 * set on that dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;


    public DismissDialogListener(Main4MenuItemListener main4MenuItemListener, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
