/*
 * When the dialog's OK is pressed, label1 is sized to wrap its content and given the activity's
 * selectedColor as its background.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * DIALOG: Frame Width OK
 */
public class FrameWidthDialogListener implements DialogInterface.OnClickListener {
    /**
     * Reads label1, canvasLayout and selectedColor from the host's activity.
     */
    private final ColorPickerListener host;

    public FrameWidthDialogListener(ColorPickerListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast needs label1's parent to be a FrameLayout. Any other parameter type throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) host.activity.label1.getLayoutParams();
        params.width = host.activity.canvasLayout.getWidth();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The width finally applied is WRAP_CONTENT, so label1 is only as wide as its text.
        host.activity.label1.setLayoutParams(params);
        host.activity.label1.setBackgroundColor(host.activity.selectedColor);
    }
}
