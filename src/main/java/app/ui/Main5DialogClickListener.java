/*
 * Dialog button handler that asks Main5Activity to save its layout to a file, whichever button
 * index is passed.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.Main5Activity;

public class Main5DialogClickListener implements DialogInterface.OnClickListener {

    public final Main5Activity activity;

    public Main5DialogClickListener(Main5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveLayoutToFile();
    }
}
