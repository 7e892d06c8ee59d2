/*
 * Dialog choice that stretches the activity's textView1 to the full width of its FrameLayout
 * parent and paints its background with paletteColor. The params are read, changed and passed back
 * through setLayoutParams, which is the call that makes the view lay out again.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class MatchParentWidthListener3 implements DialogInterface.OnClickListener {

    public final LineBackgroundListener lineBackgroundListener;

    public MatchParentWidthListener3(LineBackgroundListener lineBackgroundListener) {
        this.lineBackgroundListener = lineBackgroundListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast works only while textView1's direct parent is a FrameLayout; any other parent
        // throws ClassCastException.
        final FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) lineBackgroundListener.activity.textView1.getLayoutParams();
        layoutParams3.width = lineBackgroundListener.activity.canvasLayout.getWidth();
        layoutParams3.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lineBackgroundListener.activity.textView1.setLayoutParams(layoutParams3);
        lineBackgroundListener.activity.textView1.setBackgroundColor(lineBackgroundListener.activity.paletteColor);
    }
}
