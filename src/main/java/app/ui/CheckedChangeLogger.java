/*
 * Logs each change of a compound button's checked state under one of two tags, one for checked and
 * one for unchecked. The constructor argument is ignored.
 */
package app.ui;

import android.util.Log;
import android.widget.CompoundButton;

public class CheckedChangeLogger implements CompoundButton.OnCheckedChangeListener {
    public CheckedChangeLogger(EditorMenuListener editorMenuListener) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Log.i("ISCHECKED", "C:");
            return;
        }
        Log.i("ISCHECKEDNOT", "C:");
    }
}
