/*
 * Dialog button handler that puts the first text label back to its blank state and hides it.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ResetTextClickListener2 implements DialogInterface.OnClickListener {
    public final BottomMenuItemListener holder;

    public ResetTextClickListener2(final BottomMenuItemListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.activity.labelOne.setText("");
        holder.activity.labelOne.setBackgroundColor(Color.TRANSPARENT);
        holder.activity.labelOne.setTextColor(Color.DKGRAY);
        // The single-argument setTextSize takes scaled pixels, so this is 20sp; rotation 0 undoes
        // any turns applied to the label.
        holder.activity.labelOne.setTextSize(20);
        holder.activity.labelOne.setRotation(0);
        holder.activity.labelOne.setVisibility(View.GONE);
    }
}
