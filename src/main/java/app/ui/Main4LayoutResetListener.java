/*
 * Dialog button handler that sets host.activity.label1 to wrap its content in width and paints its
 * background with host.activity.selectedColor. The label's params must be
 * FrameLayout.LayoutParams, or the cast throws ClassCastException.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class Main4LayoutResetListener implements DialogInterface.OnClickListener {
    public final ColorPickerListener host;

    public Main4LayoutResetListener(ColorPickerListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) host.activity.label1.getLayoutParams();

        // Resetting width of view to resize
        lp.width = host.activity.canvasLayout.getWidth();
        lp.width = FrameLayout.LayoutParams.WRAP_CONTENT;

        // Applying the changes and set the new view width
        host.activity.label1.setLayoutParams(lp);
        host.activity.label1.setBackgroundColor(host.activity.selectedColor);
    }
}
