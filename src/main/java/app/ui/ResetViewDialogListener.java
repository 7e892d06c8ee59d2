/*
 * Resets label1 of the menu listener's activity on a dialog press. The text is emptied, the
 * background made transparent, the text set to dark gray at 20 with no rotation, and the label
 * hidden.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ResetViewDialogListener implements DialogInterface.OnClickListener {

    private final BottomMenuListener panel;

    public ResetViewDialogListener(BottomMenuListener menuListener) {
        this.panel = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        panel.activity.label1.setText("");
        panel.activity.label1.setBackgroundColor(Color.TRANSPARENT);
        panel.activity.label1.setTextColor(Color.DKGRAY);
        // setTextSize with a float alone uses scaled pixels, so 20 follows the user's font size
        // setting.
        panel.activity.label1.setTextSize(20f);
        panel.activity.label1.setRotation(0f);
        panel.activity.label1.setVisibility(View.GONE);
    }
}
