/*
 * Dialog button handler that stretches the first text label to fill its FrameLayout parent's width
 * and paints its background with the activity's selected color.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class MatchParentWidthListener2 implements DialogInterface.OnClickListener {
    public final Main5ColorPickerListener holder;

    public MatchParentWidthListener2(final Main5ColorPickerListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast requires labelOne to sit in a FrameLayout; other layout params would throw
        // ClassCastException.
        FrameLayout.LayoutParams firstLayout = (FrameLayout.LayoutParams) holder.activity.labelOne.getLayoutParams();
        firstLayout.width = holder.activity.canvasFrame.getWidth();
        // Only this MATCH_PARENT value remains in the params applied below.
        firstLayout.width = FrameLayout.LayoutParams.MATCH_PARENT;
        holder.activity.labelOne.setLayoutParams(firstLayout);
        holder.activity.labelOne.setBackgroundColor(holder.activity.selectedColor);
    }
}
