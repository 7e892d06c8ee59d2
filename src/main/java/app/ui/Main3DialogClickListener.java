/*
 * Restyles the owner's activity's label1 when a dialog button is pressed: its layout width becomes
 * WRAP_CONTENT and its background takes the activity's colorValue. The activity is reached through
 * the BackgroundHighlightListener owner, and the button pressed is not checked.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class Main3DialogClickListener implements DialogInterface.OnClickListener {
    public final BackgroundHighlightListener owner;

    public Main3DialogClickListener(BackgroundHighlightListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The cast requires label1 to sit in a FrameLayout; layout params of any other type throw
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) owner.activity.label1.getLayoutParams();
        params.width = owner.activity.canvasLayout.getWidth();
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        owner.activity.label1.setLayoutParams(params);
        owner.activity.label1.setBackgroundColor(owner.activity.colorValue);

    }

}
