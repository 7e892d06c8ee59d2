/*
 * Dialog button handler that sizes textView2 to its own content and gives it the activity's
 * palette colour. The activity is reached through the LineBackgroundListener owner.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class WrapContentDialogListener2 implements DialogInterface.OnClickListener {

    public final LineBackgroundListener owner;

    public WrapContentDialogListener2(LineBackgroundListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast needs textView2's parent to give it FrameLayout parameters; any other kind
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) owner.activity.textView2.getLayoutParams();
        layoutParams.width = owner.activity.canvasLayout.getWidth();
        // WRAP_CONTENT replaces the canvas width assigned just above.
        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        // Setting the parameters back triggers a new layout so the width change shows.
        owner.activity.textView2.setLayoutParams(layoutParams);
        owner.activity.textView2.setBackgroundColor(owner.activity.paletteColor);
    }
}
