/*
 * Dialog button handler that, on any button, goes through its ColorPickerListener owner to the
 * activity and stretches label1 across its parent with the chosen color.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

/**
 * Same as MatchParentWidthListener: label1 gets full parent width (MATCH_PARENT) and
 * selectedColor as its background color.
 */
public class MatchParentWidthListenerB implements DialogInterface.OnClickListener {

    public final ColorPickerListener owner;

    public MatchParentWidthListenerB(ColorPickerListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // label1 must sit in a FrameLayout, or this cast throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.owner.activity.label1.getLayoutParams();
        layoutParams.width = this.owner.activity.canvasLayout.getWidth();
        // Replaces the canvasLayout width assigned one line earlier, leaving MATCH_PARENT as the
        // width applied.
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // Setting the params back on the view triggers the new layout pass.
        this.owner.activity.label1.setLayoutParams(layoutParams);
        this.owner.activity.label1.setBackgroundColor(this.owner.activity.selectedColor);
    }
}
