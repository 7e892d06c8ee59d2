/*
 * Switches a dialog window's background between transparent and white as a compound button is
 * toggled, and logs which state was chosen.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.elreto.premium_white.Main3Activity;

public class DialogBackgroundListener2 implements CompoundButton.OnCheckedChangeListener {
    public final Dialog dialog;

    public DialogBackgroundListener2(Main3Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checked gives a transparent background and unchecked gives white. Both branches clear
        // FLAG_DIM_BEHIND, so after any toggle the content behind the dialog is not dimmed.
        if (b) {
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
