/*
 * Dialog button handler whose click leaves all state unchanged.
 */
package app.ui;

import android.content.DialogInterface;

public class NoOpDialogListener4 implements DialogInterface.OnClickListener{

        public NoOpDialogListener4(Main4MenuItemListener main4MenuItemListener) {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }
