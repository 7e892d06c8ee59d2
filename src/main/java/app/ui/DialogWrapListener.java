/*
 * Dialog button handler that sizes the host activity's label1 to the width of its own content and
 * paints its background with the activity's colorValue. It matches CardWidthDialogListener except
 * for the width, which ends here as WRAP_CONTENT.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class DialogWrapListener implements DialogInterface.OnClickListener {
    public final BackgroundHighlightListener host;



    public DialogWrapListener(BackgroundHighlightListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // label1 must sit in a FrameLayout for this cast to succeed.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) host.activity.label1.getLayoutParams();
        params.width = host.activity.canvasLayout.getWidth();
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        host.activity.label1.setLayoutParams(params);
        host.activity.label1.setBackgroundColor(host.activity.colorValue);
    }
}
