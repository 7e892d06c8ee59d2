/*
 * Dialog button handler that shrinks the first text label to the width of its content and paints
 * its background with the activity's selected color.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class WrapWidthListener2 implements DialogInterface.OnClickListener {
    public final Main5ColorPickerListener holder;

    public WrapWidthListener2(final Main5ColorPickerListener listener) {
        this.holder = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast requires labelOne to sit in a FrameLayout; other layout params would throw
        // ClassCastException.
        FrameLayout.LayoutParams firstLayout = (FrameLayout.LayoutParams) holder.activity.labelOne.getLayoutParams();
        firstLayout.width = holder.activity.canvasFrame.getWidth();
        // Only this WRAP_CONTENT value remains in the params applied below.
        firstLayout.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        holder.activity.labelOne.setLayoutParams(firstLayout);
        holder.activity.labelOne.setBackgroundColor(holder.activity.selectedColor);
    }
}
