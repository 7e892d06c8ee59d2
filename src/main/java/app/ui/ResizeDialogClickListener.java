/*
 * Dialog button handler that stretches the activity's label3 to the full width of its parent and
 * fills its background with the activity's colorValue.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class ResizeDialogClickListener implements DialogInterface.OnClickListener {

    public final BackgroundHighlightListener host;

    public ResizeDialogClickListener(BackgroundHighlightListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast needs label3 to sit in a FrameLayout; any other params class throws
        // ClassCastException.
        android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams)host.activity.label3.getLayoutParams();
        params.width = host.activity.canvasLayout.getWidth();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // Setting the params again makes the view request a new layout with the changed width.
        host.activity.label3.setLayoutParams(params);
        host.activity.label3.setBackgroundColor(host.activity.colorValue );
    }

}
