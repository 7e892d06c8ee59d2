/*
 * On a dialog press, shrinks label4 of the color picker host's activity to the width of its
 * content. It then paints label4's background with the currently selected color.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class WrapContentDialogListener implements DialogInterface.OnClickListener {

    private final ColorPickerListener layoutHost;

    public WrapContentDialogListener(ColorPickerListener layoutHost) {
        this.layoutHost = layoutHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // label4 must sit in a FrameLayout or this cast fails. The width ends as WRAP_CONTENT, and
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutHost.activity.label4.getLayoutParams();
        layoutParams.width = layoutHost.activity.canvasLayout.getWidth();
        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        // The params must be set back on the view, or the new width does not trigger a fresh
        // layout.
        layoutHost.activity.label4.setLayoutParams(layoutParams);
        // selectedColor is read when the button is pressed, so the latest picked color is used.
        layoutHost.activity.label4.setBackgroundColor(layoutHost.activity.selectedColor);
    }
}
