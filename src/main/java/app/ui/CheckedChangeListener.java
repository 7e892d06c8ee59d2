/*
 * Logs a fixed tag whenever a compound button is checked or unchecked; the constructor argument is
 * not kept and no other state changes.
 */
package app.ui;

import android.util.Log;
import android.widget.CompoundButton;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public CheckedChangeListener(BottomMenuListener host) {
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
        Log.i("ISCHECKED","C:");
        }
        else {
            Log.i("ISCHECKEDNOT","C:");
        }
    }
}
