/*
 * On a dialog click, makes the activity's textView3 fill its parent's width and paints it with the
 * current palette color, reached through the LineBackgroundListener that holds the activity.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class ExpandWidthListener implements DialogInterface.OnClickListener {
    public final LineBackgroundListener ownerHolder;

    public ExpandWidthListener(LineBackgroundListener ownerHolder) {
        this.ownerHolder = ownerHolder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The cast requires textView3's parent to be a FrameLayout; otherwise a ClassCastException
        // follows.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ownerHolder.activity.textView3.getLayoutParams();
        params.width = ownerHolder.activity.canvasLayout.getWidth();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        ownerHolder.activity.textView3.setLayoutParams(params);
        ownerHolder.activity.textView3.setBackgroundColor(ownerHolder.activity.paletteColor);
    }
}
