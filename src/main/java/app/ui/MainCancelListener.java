/*
 * Click handler that runs the activity's checkPermissionForBottom and then cancels the held
 * dialog, so the check starts before the dialog closes.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main4Activity;

public class MainCancelListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Main4Activity activity;

    public MainCancelListener(Main4Activity main4Activity, Dialog dialog) {
        activity = main4Activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        activity.checkPermissionForBottom();
        dialog.cancel();
    }
}
