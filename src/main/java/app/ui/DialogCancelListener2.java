package app.ui;

import android.content.DialogInterface;

public class DialogCancelListener2 implements DialogInterface.OnClickListener{
    public DialogCancelListener2(Main4MenuItemListener host) {

    }

    /**
     * Closing relies on the dialog dismissing itself after a button click.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Close the dialog when Cancel is pressed.
    }
}
