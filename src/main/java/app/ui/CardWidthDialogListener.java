/*
 * Dialog button handler that stretches the host activity's label1 to the full width of its parent
 * and paints its background with the activity's current colorValue. The width ends as
 * MATCH_PARENT, the last value assigned to it.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class CardWidthDialogListener implements DialogInterface.OnClickListener {
    public final BackgroundHighlightListener host;

    public CardWidthDialogListener(BackgroundHighlightListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast requires label1's parent to be a FrameLayout; with another parent type it
        // throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) host.activity.label1.getLayoutParams();
        params.width = host.activity.canvasLayout.getWidth();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        host.activity.label1.setLayoutParams(params);
        host.activity.label1.setBackgroundColor(host.activity.colorValue);
    }
}
