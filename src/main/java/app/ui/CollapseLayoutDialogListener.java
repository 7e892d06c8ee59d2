/*
 * Applies a dialog choice to label1 of the owner's activity. It stretches the label to its
 * parent's full width and repaints its background with colorValue.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class CollapseLayoutDialogListener implements DialogInterface.OnClickListener {
    public final BackgroundHighlightListener owner;

    public CollapseLayoutDialogListener(BackgroundHighlightListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FrameLayout.LayoutParams label1Params = (FrameLayout.LayoutParams) owner.activity.label1.getLayoutParams();
        label1Params.width = owner.activity.canvasLayout.getWidth();
        // This replaces the canvas width set just above, so the width that takes effect is
        // MATCH_PARENT.
        label1Params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // The params object is edited in place, so this call is what makes the new width apply on
        // the next layout.
        owner.activity.label1.setLayoutParams(label1Params);
        owner.activity.label1.setBackgroundColor(owner.activity.colorValue);
    }
}
