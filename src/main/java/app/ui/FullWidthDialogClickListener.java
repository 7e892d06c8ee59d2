/*
 * Dialog button handler that stretches label3 across its parent and paints its background with the
 * picker's selected colour.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class FullWidthDialogClickListener implements DialogInterface.OnClickListener {
    public final ColorPickerListener pickerListener;

    public FullWidthDialogClickListener(ColorPickerListener colorPickerListener) {
        this.pickerListener = colorPickerListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast expects label3 to sit in a FrameLayout. Any other params type throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.pickerListener.activity.label3.getLayoutParams();
        params.width = this.pickerListener.activity.canvasLayout.getWidth();
        // setLayoutParams below applies MATCH_PARENT to label3.
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        this.pickerListener.activity.label3.setLayoutParams(params);
        // The colour is read when the button is clicked, so it is whatever selectedColor holds at
        // that moment.
        this.pickerListener.activity.label3.setBackgroundColor(this.pickerListener.activity.selectedColor);
    }
}
