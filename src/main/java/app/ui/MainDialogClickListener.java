/*
 * Opens Main4Activity's save-name dialog whenever any dialog button is pressed, because the button
 * index in which is never checked.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.Main4Activity;

public class MainDialogClickListener implements DialogInterface.OnClickListener {

    public final Main4Activity activity;

    public MainDialogClickListener(Main4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.showSaveNameDialog();
    }
}
