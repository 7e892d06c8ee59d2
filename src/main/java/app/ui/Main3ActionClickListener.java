/*
 * Button handler for a dialog shown by Main3Activity. It runs the activity's top-pick permission
 * check and then cancels the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main3Activity;

public class Main3ActionClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Main3Activity activity;

    public Main3ActionClickListener(Main3Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.checkTopPickPermission();
        // The dialog is cancelled after the check runs, so it closes whatever the check does.
        dialog.cancel();
    }
}
