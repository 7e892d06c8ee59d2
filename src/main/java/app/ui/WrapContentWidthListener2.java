/*
 * Dialog choice that sizes the activity's textView1 to its own content width and paints its
 * background with paletteColor. The existing params are changed and passed back through
 * setLayoutParams so the new width is laid out.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class WrapContentWidthListener2 implements DialogInterface.OnClickListener{

    public final LineBackgroundListener lineBackgroundListener;

    public WrapContentWidthListener2(LineBackgroundListener lineBackgroundListener) {
        this.lineBackgroundListener = lineBackgroundListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast needs textView1's direct parent to be a FrameLayout, otherwise a
        // ClassCastException is thrown.
        final FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) lineBackgroundListener.activity.textView1.getLayoutParams();
        layoutParams2.width = lineBackgroundListener.activity.canvasLayout.getWidth();
        layoutParams2.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        lineBackgroundListener.activity.textView1.setLayoutParams(layoutParams2);
        lineBackgroundListener.activity.textView1.setBackgroundColor(lineBackgroundListener.activity.paletteColor);
    }
}
