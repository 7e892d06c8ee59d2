/*
 * Dialog button handler whose click does nothing; its constructor's argument is not stored.
 */
package app.ui;

import android.content.DialogInterface;

public class EmptyDialogClickListener2 implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    public EmptyDialogClickListener2(Main4MenuItemListener holder) {

    }
}
