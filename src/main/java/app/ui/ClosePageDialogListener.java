/*
 * Dialog button handler on Main3Activity that hands over to showFileNameDialog without checking
 * which button fired.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.Main3Activity;

/**
 * Opens the file-name dialog whose OK saves the canvas and closes the screen, whatever the value
 * of which.
 */
public class ClosePageDialogListener implements DialogInterface.OnClickListener {

    public final Main3Activity activity;

    public ClosePageDialogListener(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This only opens the next dialog; it does no saving itself.
        activity.showFileNameDialog();
    }
}
