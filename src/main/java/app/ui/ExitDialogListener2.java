/*
 * Dialog button handler that finishes Main2Activity for any button, because the which argument is
 * not examined.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.Main2Activity;

public class ExitDialogListener2 implements DialogInterface.OnClickListener {


    public final Main2Activity activity;

    public ExitDialogListener2(Main2Activity activity) {

        this.activity=activity;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.finish();
    }
}
