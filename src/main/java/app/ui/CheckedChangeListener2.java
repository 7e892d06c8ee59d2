/*
 * Logs one of two tags whenever a compound button's checked state changes. It changes no state,
 * and the constructor does not keep its argument.
 */
package app.ui;

import android.util.Log;
import android.widget.CompoundButton;

public class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {

    public CheckedChangeListener2(BottomMenuItemListener owner) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Log.i("ISCHECKED","C:");
        } else {
            Log.i("ISCHECKEDNOT","C:");
        }
    }
}
