/*
 * Switches a dialog window between a transparent and a white background as a compound button
 * toggles. The dim-behind flag is cleared in both states, so the dialog does not darken what lies
 * behind it after either change.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.elreto.premium_white.Main2Activity;

public class DialogBackgroundListener implements CompoundButton.OnCheckedChangeListener {

    public final Dialog dialog;

    /**
     * The activity argument is not kept; only the dialog is held.
     */
    public DialogBackgroundListener(Main2Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().clearFlags(WindowManager .LayoutParams.FLAG_DIM_BEHIND);

            Log.i("CHECK_HERE","TRUE");}
        else {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            dialog.getWindow().clearFlags(WindowManager .LayoutParams.FLAG_DIM_BEHIND);
            Log.i("CHECK_HERE","FALSE");
        }
    }
}
