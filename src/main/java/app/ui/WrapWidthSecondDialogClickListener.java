/*
 * Dialog button handler that sizes label3 to fit its text and paints its background with the
 * picker's selected colour.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class WrapWidthSecondDialogClickListener implements DialogInterface.OnClickListener {
    public final ColorPickerListener pickerListener;

    public WrapWidthSecondDialogClickListener(ColorPickerListener colorPickerListener) {
        this.pickerListener = colorPickerListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast expects label3 to sit in a FrameLayout. Any other params type throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.pickerListener.activity.label3.getLayoutParams();
        params.width = this.pickerListener.activity.canvasLayout.getWidth();
        // setLayoutParams below applies it to label3.
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        this.pickerListener.activity.label3.setLayoutParams(params);
        // The colour is read at click time, so it is whatever selectedColor holds when the button
        // is pressed.
        this.pickerListener.activity.label3.setBackgroundColor(this.pickerListener.activity.selectedColor);
    }
}
