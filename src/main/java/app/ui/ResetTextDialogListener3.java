/*
 * Dialog click handler that returns label4 of the holder's activity to a blank state and hides it.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ResetTextDialogListener3 implements DialogInterface.OnClickListener {
    public final Main4MenuItemListener holder;

    public ResetTextDialogListener3(Main4MenuItemListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Text, background, colour, size 20 and rotation 0 are all reset, so the label starts
        // unrotated when it is shown again.
        holder.activity.label4.setText("");
        holder.activity.label4.setBackgroundColor(Color.TRANSPARENT);
        holder.activity.label4.setTextColor(Color.DKGRAY);
        holder.activity.label4.setTextSize(20);
        holder.activity.label4.setRotation(0);
        holder.activity.label4.setVisibility(View.GONE);
    }
}
