/*
 * Logs each checked-state change of a compound button under one of two tags: ISCHECKED when it
 * becomes checked and ISCHECKEDNOT when it becomes unchecked.
 */
package app.ui;

import android.util.Log;
import android.widget.CompoundButton;

public class CheckedChangeLogger2 implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Log.i("ISCHECKED", "C:");
        } else  {
            Log.i("ISCHECKEDNOT", "C:");
        }
    }

    /**
     * The argument is accepted but not kept, so the logger holds no state.
     */
    public CheckedChangeLogger2(BottomMenuListener bottomMenuListener) {

    }
}
