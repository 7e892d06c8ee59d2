/*
 * Finishes the given Main3Activity when the attached dialog button is pressed. The dialog and the
 * button index are not checked.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.Main3Activity;

public class FinishActivityDialogListener implements DialogInterface.OnClickListener {

    private final Main3Activity activity;

    public FinishActivityDialogListener(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
