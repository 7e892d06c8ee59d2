/*
 * Dialog button handler that resets label1 on the menu listener's activity to its defaults and
 * removes it from layout.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ResetSecondLabelClickListener implements DialogInterface.OnClickListener {
    public final Main4MenuItemListener menuListener;

    public ResetSecondLabelClickListener(Main4MenuItemListener main4MenuItemListener) {
        this.menuListener = main4MenuItemListener;
    }

    /**
     * Restores label1's default text, colours, size and rotation, then hides it with GONE.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.menuListener.activity.label1.setText("");
        this.menuListener.activity.label1.setBackgroundColor(Color.TRANSPARENT);
        this.menuListener.activity.label1.setTextColor(Color.DKGRAY);
        // setTextSize with a float alone uses scaled pixels, so this restores 20sp.
        this.menuListener.activity.label1.setTextSize(20.0f);
        this.menuListener.activity.label1.setRotation(0.0f);
        // GONE rather than INVISIBLE, so label1 gives up its layout space.
        this.menuListener.activity.label1.setVisibility(View.GONE);
    }
}
