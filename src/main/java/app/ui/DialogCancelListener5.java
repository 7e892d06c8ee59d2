/*
 * Dialog button handler that cancels the dialog whose button was pressed, whatever button index i
 * carries.
 */
package app.ui;

import android.content.DialogInterface;

public class DialogCancelListener5 implements DialogInterface.OnClickListener {

    public DialogCancelListener5(BlogAdapter.MenuItemListener menuItemListener) {
        
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
