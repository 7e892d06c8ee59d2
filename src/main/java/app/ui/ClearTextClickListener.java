/*
 * Dialog button handler that resets the activity's labelOne to a blank default state and hides it.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ClearTextClickListener implements DialogInterface.OnClickListener {
    private final BottomMenuItemListener owner;

    public ClearTextClickListener(BottomMenuItemListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Text, background, colour, size (20 sp), rotation and visibility are each reset. GONE
        // also frees the layout space the label took.
        owner.activity.labelOne.setText("");
        owner.activity.labelOne.setBackgroundColor(Color.TRANSPARENT);
        owner.activity.labelOne.setTextColor(Color.DKGRAY);
        owner.activity.labelOne.setTextSize(20.0F);
        owner.activity.labelOne.setRotation(0.0F);
        owner.activity.labelOne.setVisibility(View.GONE);
    }
}
