/*
 * When a compound button toggles, switches the stored dialog's window background between
 * transparent (checked) and white (unchecked), and logs the new state. Both branches also clear
 * the dim-behind flag, so after any toggle the screen behind the dialog is not dimmed.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.elreto.premium_white.Main5Activity;

public class DarkModeCheckListener implements CompoundButton.OnCheckedChangeListener{
        public final Dialog dialog;

        public DarkModeCheckListener(Main5Activity main5Activity, Dialog dialog) {

            this.dialog = dialog;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (isChecked) {
                // With a transparent background, only the dialog's content views are drawn over
                // the screen.
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                Log.i("CHECK_HERE","TRUE");
            }
            else {
                // White replaces the transparent background, so unchecking gives an opaque dialog
                // again.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                Log.i("CHECK_HERE","FALSE");
            }

        }
    }
