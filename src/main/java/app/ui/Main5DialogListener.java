/*
 * Calls saveCanvasBitmap on the given Main5Activity when the attached dialog button is pressed.
 * The dialog and the button index are ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.Main5Activity;

public class Main5DialogListener implements DialogInterface.OnClickListener {
    private final Main5Activity activity;

    public Main5DialogListener(Main5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveCanvasBitmap();
    }
}
