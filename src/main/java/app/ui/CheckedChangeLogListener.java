/*
 * Logs each checked-state change of a compound button under one of two tags, ISCHECKED or
 * ISCHECKEDNOT. Nothing else changes, and the constructor's argument is dropped.
 */
package app.ui;

import android.util.Log;
import android.widget.CompoundButton;

public class CheckedChangeLogListener implements CompoundButton.OnCheckedChangeListener {
    public CheckedChangeLogListener(Main4MenuItemListener menuItemListener) {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            Log.i("ISCHECKED", "C:");

        } else {
            Log.i("ISCHECKEDNOT", "C:");
        }
    }
}
