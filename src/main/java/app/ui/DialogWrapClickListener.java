/*
 * Dialog button handler that shrinks the activity's label2 to the width of its text and paints its
 * background with the activity's current colorValue. label2 must have FrameLayout.LayoutParams, or
 * the cast throws ClassCastException.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class DialogWrapClickListener implements DialogInterface.OnClickListener {
    public final BackgroundHighlightListener owner;

    public DialogWrapClickListener(final BackgroundHighlightListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) owner.activity.label2.getLayoutParams();
        params.width = owner.activity.canvasLayout.getWidth();
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        // Setting the params again requests a new layout; changing the object alone would not.
        owner.activity.label2.setLayoutParams(params);
        owner.activity.label2.setBackgroundColor(owner.activity.colorValue);
    }

}
