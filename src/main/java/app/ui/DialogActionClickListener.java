/*
 * Dialog button handler that runs the activity's checkPermissionForLeft and then cancels the
 * dialog, so the dialog closes whatever the check does.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main4Activity;

public class DialogActionClickListener implements View.OnClickListener {
    public final Main4Activity activity;
    public final Dialog dialog;

    public DialogActionClickListener (final Main4Activity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        activity.checkPermissionForLeft();
        dialog.cancel();
    }
}
