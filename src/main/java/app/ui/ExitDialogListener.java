/*
 * A dialog button handler that passes the press to Main2Activity by calling saveCanvasAndFinish.
 * The dialog and the button index are not used.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.Main2Activity;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final Main2Activity activity;

    public ExitDialogListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveCanvasAndFinish();
    }
}
