/*
 * Dialog button handler that makes the host activity's label1 span its parent's width and paints
 * its background with colorValue.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class ResizeDialogListener implements DialogInterface.OnClickListener {
    public final BackgroundHighlightListener host;

    public ResizeDialogListener(BackgroundHighlightListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) host.activity.label1.getLayoutParams();
        params.width=host.activity.canvasLayout.getWidth();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        host.activity.label1.setLayoutParams(params);
        // Only the width and background change; the label keeps its height and other layout
        // values.
        host.activity.label1.setBackgroundColor(host.activity.colorValue);
    }
}
