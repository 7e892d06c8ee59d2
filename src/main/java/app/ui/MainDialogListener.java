/*
 * Dialog button handler that makes label3 wrap its content and paints its background with the
 * activity's colorValue.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class MainDialogListener implements DialogInterface.OnClickListener {

    public final BackgroundHighlightListener holder;

    public MainDialogListener(BackgroundHighlightListener backgroundHighlightListener) {
        holder = backgroundHighlightListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast needs label3 to sit in a FrameLayout, or ClassCastException is thrown. Only the
        // last width assigned reaches setLayoutParams.
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) holder.activity.label3.getLayoutParams();
        params1.width = holder.activity.canvasLayout.getWidth();
        params1.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        holder.activity.label3.setLayoutParams(params1);
        holder.activity.label3.setBackgroundColor(holder.activity.colorValue);

    }
}
