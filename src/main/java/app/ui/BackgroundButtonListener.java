/*
 * Click handler for a Main2Activity dialog button that runs the activity's background permission
 * check and then cancels the dialog it was built with.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main2Activity;

/**
 * Starts the background permission check (which opens the gallery for the main image), then
 * closes the dialog.
 */
public class BackgroundButtonListener implements View.OnClickListener {

    public final Main2Activity activity;
    public final Dialog dialog;

    public BackgroundButtonListener(Main2Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The check starts while the dialog is still showing, and the dialog is closed only after
        // it.
        activity.checkBackgroundPermission();
        dialog.cancel();
    }
}
