/*
 * Dialog button handler that shrinks labelTwo to the width of its text and paints its background
 * in the activity's selected colour.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class ResizeWrapDialogListener implements DialogInterface.OnClickListener {
    private final Main5ColorPickerListener owner;

    public ResizeWrapDialogListener(Main5ColorPickerListener colorPickerListener) {
        this.owner = colorPickerListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // labelTwo must sit in a FrameLayout for this cast to succeed. Other parents throw
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) owner.activity.labelTwo.getLayoutParams();
        layoutParams.width = owner.activity.canvasFrame.getWidth();
        // WRAP_CONTENT makes labelTwo fit its text. This replaces the frame width set above.
        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        // Setting the params back triggers a relayout. Editing the params object alone would not
        // resize the view.
        owner.activity.labelTwo.setLayoutParams(layoutParams);
        owner.activity.labelTwo.setBackgroundColor(owner.activity.selectedColor);
    }
}
