/*
 * Click handler that cancels the given dialog. The menu listener passed to the constructor is not
 * kept.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Main4MenuItemListener main4MenuItemListener, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }
}
