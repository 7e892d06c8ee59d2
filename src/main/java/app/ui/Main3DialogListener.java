/*
 * Calls saveCanvasImage on the given Main3Activity when the attached dialog button is pressed,
 * whichever button index arrives.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.Main3Activity;

public class Main3DialogListener implements DialogInterface.OnClickListener {
    private final Main3Activity activity;

    public Main3DialogListener(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveCanvasImage();
    }
}
