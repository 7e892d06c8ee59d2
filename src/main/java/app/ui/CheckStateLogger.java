/*
 * Logs whether a compound button has just become checked or unchecked, under a different log tag
 * for each case. It changes no state.
 */
package app.ui;

import android.util.Log;
import android.widget.CompoundButton;

public class CheckStateLogger implements CompoundButton.OnCheckedChangeListener{

        public CheckStateLogger(EditorMenuListener editorMenuListener) {
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked){
                Log.i("ISCHECKED","C:");
            }
            else{

                Log.i("ISCHECKEDNOT","C:");
            }
        }
    }
