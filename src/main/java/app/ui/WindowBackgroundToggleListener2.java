/*
 * Switch handler that changes the given dialog's window background: checked makes it transparent
 * and unchecked makes it white. Both branches clear FLAG_DIM_BEHIND so the screen behind stays
 * undimmed, and log the new state under CHECK_HERE. The Main3Activity argument is not kept.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.elreto.premium_white.Main3Activity;

public class WindowBackgroundToggleListener2 implements CompoundButton.OnCheckedChangeListener {

    public final Dialog dialog;

    public WindowBackgroundToggleListener2(Main3Activity main3Activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked)
        {
                // With a transparent background, the content behind shows through wherever the
                // dialog's layout draws nothing.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                Log.i("CHECK_HERE", "TRUE");
        }
        else
        {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                Log.i("CHECK_HERE", "FALSE");

        }
    }
}
