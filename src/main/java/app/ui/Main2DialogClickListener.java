/*
 * Opens the activity's color dialog, then cancels the dialog whose view was clicked.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main2Activity;

public class Main2DialogClickListener implements View.OnClickListener {
    public final Main2Activity activity;
    public final Dialog dialog;

    public Main2DialogClickListener(Main2Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The color dialog is requested while this dialog is still up, and this dialog is
        // cancelled afterwards.
        activity.showColorDialog();
        dialog.cancel();
    }
}
