/*
 * Dialog click listener that takes no action and keeps nothing from its constructor argument.
 */
package app.ui;

import android.content.DialogInterface;

public class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {

    public NoOpDialogClickListener2(Main4MenuItemListener menuItemListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // No-op
    }
}
