/*
 * Dialog button handler that makes label4 fill its parent's width and paints its background with
 * the activity's colorValue.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class MainDialogListener2 implements DialogInterface.OnClickListener {


    public final BackgroundHighlightListener holder;

    public MainDialogListener2(BackgroundHighlightListener backgroundHighlightListener) {
        holder = backgroundHighlightListener;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast needs label4 to sit in a FrameLayout, or ClassCastException is thrown. Only the
        // last width assigned reaches setLayoutParams.
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) holder.activity.label4.getLayoutParams();
        params1.width = holder.activity.canvasLayout.getWidth();
        params1.width = FrameLayout.LayoutParams.MATCH_PARENT;
        holder.activity.label4.setLayoutParams(params1);
        holder.activity.label4.setBackgroundColor(holder.activity.colorValue);
    }
}
