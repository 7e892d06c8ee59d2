/*
 * On a dialog click, sets textView3's width to WRAP_CONTENT so it sizes to its text, and paints it
 * with the activity's palette color, reached through the LineBackgroundListener that holds the
 * activity.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class WrapWidthListener3 implements DialogInterface.OnClickListener {
    public final LineBackgroundListener ownerHolder;

    public WrapWidthListener3(LineBackgroundListener ownerHolder) {
        this.ownerHolder = ownerHolder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The cast requires textView3's parent to be a FrameLayout; otherwise a ClassCastException
        // follows.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ownerHolder.activity.textView3.getLayoutParams();
        params.width = ownerHolder.activity.canvasLayout.getWidth();
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        ownerHolder.activity.textView3.setLayoutParams(params);
        ownerHolder.activity.textView3.setBackgroundColor(ownerHolder.activity.paletteColor);
    }
}
