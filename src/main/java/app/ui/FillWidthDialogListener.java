/*
 * Dialog button handler that makes labelTwo span its parent's full width and paints its background
 * in the activity's selected colour.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class FillWidthDialogListener implements DialogInterface.OnClickListener {
    private final Main5ColorPickerListener owner;

    public FillWidthDialogListener(Main5ColorPickerListener colorPickerListener) {
        this.owner = colorPickerListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast needs labelTwo's parent to be a FrameLayout. Any other parent type throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) owner.activity.labelTwo.getLayoutParams();
        params.width = owner.activity.canvasFrame.getWidth();
        // MATCH_PARENT stretches labelTwo across its parent. This replaces the measured
        // width set above.
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // setLayoutParams requests a new layout, so the width change shows on the next layout
        // pass.
        owner.activity.labelTwo.setLayoutParams(params);
        owner.activity.labelTwo.setBackgroundColor(owner.activity.selectedColor);
    }
}
