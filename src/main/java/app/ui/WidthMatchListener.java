/*
 * Acts as a dialog button handler that resizes and recolours the host activity's labelOne.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

/**
 * Stretches labelOne to the full width of its parent and applies the color held in selectedColor.
 */
public class WidthMatchListener implements DialogInterface.OnClickListener {

    public final Main5ColorPickerListener host;

    public WidthMatchListener(Main5ColorPickerListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The cast requires labelOne's parent to be a FrameLayout; any other params type throws
        // ClassCastException.
        FrameLayout.LayoutParams wrapparams = (FrameLayout.LayoutParams) host.activity.labelOne.getLayoutParams();
        wrapparams.width = host.activity.canvasFrame.getWidth();
        wrapparams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // setLayoutParams is needed so that the changed params trigger a new layout pass.
        host.activity.labelOne.setLayoutParams(wrapparams);
        host.activity.labelOne.setBackgroundColor(host.activity.selectedColor);
    }
}
