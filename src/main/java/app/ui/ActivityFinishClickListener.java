/*
 * Closes the Main5Activity it holds when a dialog button using this listener is clicked, whichever
 * button index arrives.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.Main5Activity;

public class ActivityFinishClickListener implements DialogInterface.OnClickListener {

    public final Main5Activity activity;

    public ActivityFinishClickListener(Main5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
