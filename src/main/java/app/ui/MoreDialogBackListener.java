/*
 * Requests storage permissions through RegularMore's static helper on a dialog button press. The
 * helper receives the RegularMore instance held here.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularMore;

public class MoreDialogBackListener implements DialogInterface.OnClickListener {
    private final RegularMore more;

    public MoreDialogBackListener(RegularMore more) {
        this.more = more;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegularMore.askStoragePermissions(more);
    }
}
