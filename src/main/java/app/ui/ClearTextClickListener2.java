/*
 * Dialog button handler that resets the activity's first text view, reached through the owning
 * menu listener, to empty, transparent, dark gray, 20 sp and unrotated, then hides it.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ClearTextClickListener2 implements DialogInterface.OnClickListener {

    public final EditorMenuListener owner;

    public ClearTextClickListener2(EditorMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.textView1.setText("");
        owner.activity.textView1.setBackgroundColor(Color.TRANSPARENT);
        owner.activity.textView1.setTextColor(Color.DKGRAY);
        owner.activity.textView1.setTextSize(20);
        owner.activity.textView1.setRotation(0);
        // GONE also frees the layout space the view took.
        owner.activity.textView1.setVisibility(View.GONE);
    }
}
