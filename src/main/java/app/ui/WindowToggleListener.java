/*
 * Switch handler that restyles a dialog's window whenever the button changes state. Checked gives
 * the window a transparent background, and unchecked gives it a white one. Both branches clear
 * FLAG_DIM_BEHIND, so after any toggle the screen behind the dialog is not dimmed.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.elreto.premium_white.Main4Activity;

public class WindowToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Its window is fetched on every change, so the dialog must have one by the time the switch is
     * toggled.
     */
    public final Dialog dialog;

    public WindowToggleListener(Main4Activity activity, Dialog dialog) {

        this.dialog = dialog;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            Log.i("CHECK_HERE", "TRUE");
        } else {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            Log.i("CHECK_HERE", "FALSE");
        }
    }
}
