/*
 * Click handler that runs the activity's checkPermissionForRight step and then cancels the dialog,
 * which also fires any cancel listener set on it.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main4Activity;

public class CloseDialogClickListener implements View.OnClickListener {

    public final Main4Activity activity;
    public final Dialog dialog;

    public CloseDialogClickListener(Main4Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.checkPermissionForRight();
        dialog.cancel();
    }
}
