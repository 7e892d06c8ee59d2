/*
 * Resets label1 on the BottomMenuListener's activity when the dialog button is pressed: empty
 * text, transparent background, dark grey text at size 20, no rotation, and hidden.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ResetFirstLineDialogListener implements DialogInterface.OnClickListener {
    public final BottomMenuListener owner;

    public ResetFirstLineDialogListener(BottomMenuListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        owner.activity.label1.setText("");
        owner.activity.label1.setBackgroundColor(Color.TRANSPARENT);
        owner.activity.label1.setTextColor(Color.DKGRAY);
        // Without a unit, setTextSize takes scaled pixels.
        owner.activity.label1.setTextSize(20);
        owner.activity.label1.setRotation(0);
        owner.activity.label1.setVisibility(View.GONE);
    }
}
