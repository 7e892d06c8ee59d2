/*
 * Switches a dialog's window background on a toggle: transparent when checked, white when
 * unchecked. Both branches clear FLAG_DIM_BEHIND, so what lies behind the dialog stays undimmed
 * either way, and each change is logged under "CHECK_HERE". The Main4Activity argument is not
 * stored.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.elreto.premium_white.Main4Activity;

public class DialogCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final Dialog dialog;

    public DialogCheckedChangeListener(Main4Activity activity2, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            Log.i("CHECK_HERE","TRUE");
        }
        else {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            Log.i("CHECK_HERE","FALSE");
        }
    }

}
