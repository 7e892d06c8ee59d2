/*
 * Dialog button handler that, on any button, empties label2 of the activity reached through the
 * BottomMenuListener it holds and resets its styling.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class HolderClearTextDialogListener implements DialogInterface.OnClickListener {

    public final BottomMenuListener holder;

    public HolderClearTextDialogListener(BottomMenuListener bottomMenu) {
        this.holder = bottomMenu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Text, background, color, 20sp size and rotation are reset before GONE, so label2 shows
        // with defaults when made visible again.
        this.holder.activity.label2.setText("");
        this.holder.activity.label2.setBackgroundColor(Color.TRANSPARENT);
        this.holder.activity.label2.setTextColor(Color.DKGRAY);
        this.holder.activity.label2.setTextSize(20.0f);
        this.holder.activity.label2.setRotation(0.0f);
        this.holder.activity.label2.setVisibility(View.GONE);
    }
}
