/*
 * Opens Main2Activity's name dialog from any button of the dialog it is attached to, whatever
 * which is.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.Main2Activity;

public class Main2DialogClickListener2 implements DialogInterface.OnClickListener {

    public final Main2Activity activity;

    public Main2DialogClickListener2(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showNameDialog();
    }
}
