/*
 * Logs each checked-state change at info level under tag ISCHECKED or ISCHECKEDNOT. It has no
 * other effect, and the constructor argument is not kept.
 */
package app.ui;

import android.util.Log;
import android.widget.CompoundButton;

public class CheckedChangeLogger3 implements CompoundButton.OnCheckedChangeListener {
    public CheckedChangeLogger3(Main4MenuItemListener main4MenuItemListener) {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            Log.i("ISCHECKED", "C:");
        } else {
            Log.i("ISCHECKEDNOT", "C:");
        }
    }
}
