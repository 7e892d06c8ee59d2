/*
 * Calls Main5Activity.checkPermissionsForBotRight and then cancels the given dialog on click.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class ConfirmDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public final Main5Activity activity;

    public ConfirmDialogClickListener(Main5Activity activity2, Dialog dialogFull) {

        this.dialog = dialogFull;
        activity = activity2;
    }

    @Override

    public void onClick(View v) {

        // The check runs first, while the dialog is still showing.
        activity.checkPermissionsForBotRight();
        dialog.cancel();

    }

}
