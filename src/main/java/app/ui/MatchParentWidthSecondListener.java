/*
 * Works like the textView1 width choices but on labelThree in canvasFrame. It edits the label's
 * existing params and passes them back with setLayoutParams so the new width is laid out, and the
 * color comes from Main5ColorPickerListener's activity when the button is pressed.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

/**
 * Dialog choice that sets labelThree to MATCH_PARENT width and applies the activity's selectedColor
 * value as its background.
 */
public class MatchParentWidthSecondListener implements DialogInterface.OnClickListener {

    public final Main5ColorPickerListener colorPickerListener;

    public MatchParentWidthSecondListener(Main5ColorPickerListener colorPickerListener) {
        this.colorPickerListener = colorPickerListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This cast needs labelThree's direct parent to be a FrameLayout, otherwise a
        // ClassCastException is thrown.
        final FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) colorPickerListener.activity.labelThree.getLayoutParams();
        layoutParams3.width = colorPickerListener.activity.canvasFrame.getWidth();
        layoutParams3.width = FrameLayout.LayoutParams.MATCH_PARENT;
        colorPickerListener.activity.labelThree.setLayoutParams(layoutParams3);
        colorPickerListener.activity.labelThree.setBackgroundColor(colorPickerListener.activity.selectedColor);
    }
}
