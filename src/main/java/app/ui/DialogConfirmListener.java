/*
 * Dialog button handler that asks the activity to save its canvas image.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.Main3Activity;

public class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final Main3Activity activity;

    public DialogConfirmListener(final Main3Activity activity) {
        this.activity = activity;
    }

    /**
     * The which argument is ignored, so any button wired to this listener triggers the save.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveCanvasImageQuietly();
    }
}
