/*
 * Dialog button handler that stretches textView2 to the full width of its parent and gives it the
 * activity's current palette colour. The activity is reached through the LineBackgroundListener
 * owner.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class MatchParentDialogListener2 implements DialogInterface.OnClickListener {

    public final LineBackgroundListener owner;

    public MatchParentDialogListener2(LineBackgroundListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast assumes textView2's parent gives it FrameLayout parameters; any other kind
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) owner.activity.textView2.getLayoutParams();
        layoutParams.width = owner.activity.canvasLayout.getWidth();
        // MATCH_PARENT replaces the canvas width assigned just above.
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // Setting the changed parameters back requests a new layout, so the new width takes
        // effect.
        owner.activity.textView2.setLayoutParams(layoutParams);
        owner.activity.textView2.setBackgroundColor(owner.activity.paletteColor);
    }
}
