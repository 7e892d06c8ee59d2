/*
 * Dialog button handler that runs the activity's checkPermissionsForBotLeft and then cancels the
 * given dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class DismissAfterActivityActionListenerTwo implements View.OnClickListener {
    public final Main5Activity activity;
    public final Dialog dialog;

    public DismissAfterActivityActionListenerTwo(Main5Activity main5Activity, Dialog dialog) {
        this.activity = main5Activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.checkPermissionsForBotLeft();
        // Cancelled only after the permission call returns, so that call runs while the dialog is
        // still showing.
        this.dialog.cancel();
    }
}
