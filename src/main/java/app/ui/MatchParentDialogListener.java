/*
 * On a dialog press, stretches label1 of the color picker host's activity to the full width of its
 * parent. It then paints label1's background with the currently selected color.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class MatchParentDialogListener implements DialogInterface.OnClickListener {
    private final ColorPickerListener layoutHost;

    public MatchParentDialogListener(ColorPickerListener layoutHost) {
        this.layoutHost = layoutHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // label1 must sit in a FrameLayout or this cast fails. The width ends as MATCH_PARENT, and
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutHost.activity.label1.getLayoutParams();
        layoutParams.width = layoutHost.activity.canvasLayout.getWidth();
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // setLayoutParams must be called so the new width triggers a fresh layout pass. Editing
        // the params object alone does not re-measure the view.
        layoutHost.activity.label1.setLayoutParams(layoutParams);
        // selectedColor is read at click time, so the color picked last before the press is the
        // one applied.
        layoutHost.activity.label1.setBackgroundColor(layoutHost.activity.selectedColor);
    }
}
