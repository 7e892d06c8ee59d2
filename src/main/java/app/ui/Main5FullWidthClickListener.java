package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

/**
 * "Yes" choice for labelFour: it spans the parent width with the color stored in selectedColor as
 * its background.
 */
public class Main5FullWidthClickListener implements DialogInterface.OnClickListener {
    public final Main5ColorPickerListener holder;

    public Main5FullWidthClickListener(Main5ColorPickerListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast requires labelFour to sit in a FrameLayout; any other parent throws
        // ClassCastException.
        FrameLayout.LayoutParams params4 = (FrameLayout.LayoutParams) holder.activity.labelFour.getLayoutParams();
        params4.width = holder.activity.canvasFrame.getWidth();
        params4.width = FrameLayout.LayoutParams.MATCH_PARENT;
        holder.activity.labelFour.setLayoutParams(params4);
        holder.activity.labelFour.setBackgroundColor(holder.activity.selectedColor);
    }
}
