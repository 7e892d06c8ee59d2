/*
 * Dialog button handler that asks the stored Main4Activity to save its canvas and finish,
 * whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.Main4Activity;

public class Main4ActionListener implements DialogInterface.OnClickListener{
        public final Main4Activity main4Activity;

        public Main4ActionListener(Main4Activity main4Activity) {
            this.main4Activity = main4Activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // The dialog is not dismissed here.
            main4Activity.saveCanvasAndFinish();
        }
    }
