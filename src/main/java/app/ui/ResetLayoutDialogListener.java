/*
 * Dialog click handler that resets labelFour of the holder's activity to a wrap-content width and
 * paints its background in the activity's selectedColor.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class ResetLayoutDialogListener implements DialogInterface.OnClickListener {
    public final Main5ColorPickerListener holder;

    public ResetLayoutDialogListener(Main5ColorPickerListener main5ColorPickerListener) {
        holder = main5ColorPickerListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast holds only while labelFour's layout params are FrameLayout params; any other
        // kind would throw ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.activity.labelFour.getLayoutParams();
        layoutParams.width = holder.activity.canvasFrame.getWidth();
        // WRAP_CONTENT is the width that reaches layout, replacing the value assigned
        // just above.
        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        holder.activity.labelFour.setLayoutParams(layoutParams);
        holder.activity.labelFour.setBackgroundColor(holder.activity.selectedColor);
    }
}
