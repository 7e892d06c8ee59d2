/*
 * Dialog button handler that sizes textView4 to wrap its text and paints its background with the
 * activity's palette colour.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class WrapWidthDialogListener implements DialogInterface.OnClickListener {
    private final LineBackgroundListener owner;

    public WrapWidthDialogListener(LineBackgroundListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast assumes textView4's parent is a FrameLayout. With any other parent it throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) owner.activity.textView4.getLayoutParams();
        layoutParams.width = owner.activity.canvasLayout.getWidth();
        // WRAP_CONTENT makes textView4 fit its text. This replaces the canvas width set
        // above.
        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        owner.activity.textView4.setLayoutParams(layoutParams);
        // paletteColor is read at click time, so the colour picked most recently is used.
        owner.activity.textView4.setBackgroundColor(owner.activity.paletteColor);
    }
}
