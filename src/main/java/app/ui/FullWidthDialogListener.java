/*
 * When the dialog's OK is pressed, label2 is set to span its parent's full width and given the
 * activity's selectedColor as its background.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * DIALOG: Full Width OK
 */
public class FullWidthDialogListener implements DialogInterface.OnClickListener {
    /**
     * Reads label2, canvasLayout and selectedColor from the host's activity.
     */
    private final ColorPickerListener host;

    public FullWidthDialogListener(ColorPickerListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast needs label2's parent to be a FrameLayout, or a ClassCastException is thrown.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) host.activity.label2.getLayoutParams();
        params.width = host.activity.canvasLayout.getWidth();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The width finally applied is MATCH_PARENT, so label2 stretches across its parent.
        host.activity.label2.setLayoutParams(params);
        host.activity.label2.setBackgroundColor(host.activity.selectedColor);
    }
}
