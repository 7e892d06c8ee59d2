/*
 * Dialog button handler with an empty click method; the constructor keeps nothing from its
 * argument.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularMore;

public class MoreDialogListener2 implements DialogInterface.OnClickListener {

    public MoreDialogListener2(RegularMore holder) {

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
