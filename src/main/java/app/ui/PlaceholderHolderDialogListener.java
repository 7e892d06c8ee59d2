/*
 * Dialog button handler that keeps nothing from its BottomMenuListener and leaves every button
 * press without effect.
 */
package app.ui;

import android.content.DialogInterface;

public class PlaceholderHolderDialogListener implements DialogInterface.OnClickListener {

    public PlaceholderHolderDialogListener(BottomMenuListener bottomMenu) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
