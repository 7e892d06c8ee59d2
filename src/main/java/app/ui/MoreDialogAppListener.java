/*
 * Opens the developer page through RegularMore's static helper when the attached dialog button is
 * pressed. The helper receives the application context, not the activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularMore;

public class MoreDialogAppListener implements DialogInterface.OnClickListener {
    private final RegularMore more;

    public MoreDialogAppListener(RegularMore more) {
        this.more = more;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegularMore.openDeveloperPage(more.getApplicationContext());
    }
}
