/*
 * Changes a dialog's window background when a switch is toggled: transparent when checked, white
 * when unchecked. Both states clear the dimming behind the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.elreto.premium_white.Main5Activity;

public class WindowBackgroundToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final Dialog dialog;

    /**
     * The Main5Activity argument is not kept, and only the dialog is stored.
     */
    public WindowBackgroundToggleListener(Main5Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

@Override
public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // A transparent background drawable lets whatever is behind the dialog show through
            // its window.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            Log.i("CHECK_HERE", "TRUE");
        } else {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // The dim flag is cleared here as well, so the switch changes only the background
            // color, never the dimming.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            Log.i("CHECK_HERE", "FALSE");
        }
        }
        }
