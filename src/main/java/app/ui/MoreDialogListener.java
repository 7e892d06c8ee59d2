/*
 * Dialog button handler that calls RegularMore.openStoreListing with the activity's application
 * context, whatever button index is passed.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularMore;

public class MoreDialogListener implements DialogInterface.OnClickListener {
    public final RegularMore more;

    public MoreDialogListener(RegularMore more) {
        this.more = more;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        RegularMore.openStoreListing(more.getApplicationContext());
    }
}
