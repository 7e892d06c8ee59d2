/*
 * Dialog choice that shrinks labelThree to the width of its text and sets its background to
 * selectedColor. Both come from Main5ColorPickerListener's activity, read when the button is
 * pressed.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class WrapContentWidthSecondListener implements DialogInterface.OnClickListener{

    public final Main5ColorPickerListener colorPickerListener;

    public WrapContentWidthSecondListener(Main5ColorPickerListener colorPickerListener) {
        this.colorPickerListener = colorPickerListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // labelThree must sit directly in a FrameLayout for this cast; passing the edited params
        // back on a later line is what makes the view lay out again.
        final FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) colorPickerListener.activity.labelThree.getLayoutParams();
        layoutParams2.width = colorPickerListener.activity.canvasFrame.getWidth();
        layoutParams2.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        colorPickerListener.activity.labelThree.setLayoutParams(layoutParams2);
        colorPickerListener.activity.labelThree.setBackgroundColor(colorPickerListener.activity.selectedColor);
    }
}
