/*
 * Dialog button handler that finishes the stored Main4Activity, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.Main4Activity;

public class FinishActivityListener implements DialogInterface.OnClickListener{
        public final Main4Activity main4Activity;

        public FinishActivityListener(Main4Activity main4Activity) {
            this.main4Activity = main4Activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Unlike Main4ActionListener, this does not save the canvas before finishing.
            main4Activity.finish();
        }
    }
