/*
 * Dialog button handler that wipes textView2 on the activity reached through its
 * EditorMenuListener owner.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ClearTextDialogListener implements DialogInterface.OnClickListener {

    /**
     * The owner gives access to the activity whose textView2 is reset.
     */
    public final EditorMenuListener owner;

    public ClearTextDialogListener(EditorMenuListener owner) {
        this.owner = owner;
    }

    /**
     * Resets textView2 to an empty, transparent, dark-gray, 20 sp, unrotated state, then hides it
     * until it is shown again.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.textView2.setText("");
        owner.activity.textView2.setBackgroundColor(Color.TRANSPARENT);
        owner.activity.textView2.setTextColor(Color.DKGRAY);
        owner.activity.textView2.setTextSize(20);
        owner.activity.textView2.setRotation(0);
        // GONE rather than INVISIBLE, so the view takes no layout space until it is made visible
        // again.
        owner.activity.textView2.setVisibility(View.GONE);
    }
}
