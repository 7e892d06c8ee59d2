/*
 * Cancels the given dialog when its view is clicked; the listener argument is not stored.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class DismissDialogClickListener2 implements View.OnClickListener
{
    public final Dialog dialog;

    @Override
    public void onClick(View v)
    {
        // cancel() also runs any cancel listener set on the dialog.
        dialog.cancel();
    }

    public DismissDialogClickListener2(BottomMenuListener bottomMenuListener, Dialog dialog) {
        this.dialog = dialog;
    }
}
