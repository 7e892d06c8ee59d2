/*
 * Button handler for a dialog shown by Main3Activity. It runs the activity's bottom-pick
 * permission check, then cancels the dialog, so the dialog closes whatever the check does.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main3Activity;

public class Main3AltActionClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Main3Activity activity;

    public Main3AltActionClickListener(Main3Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.checkBottomPickPermission();
        dialog.cancel();
    }
}
