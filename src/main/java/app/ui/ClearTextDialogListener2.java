/*
 * Dialog button handler that, on any button, clears and hides textView1 of the activity reached
 * through the EditorMenuListener it holds.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ClearTextDialogListener2 implements DialogInterface.OnClickListener {


    public final EditorMenuListener holder;

    public ClearTextDialogListener2(EditorMenuListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Resets text, background, color, size and rotation before hiding, so textView1
        // reappears without old styling.
        this.holder.activity.textView1.setText("");
        this.holder.activity.textView1.setBackgroundColor(Color.TRANSPARENT);
        this.holder.activity.textView1.setTextColor(Color.DKGRAY);
        // With one argument setTextSize uses scaled pixels, so this restores 20sp; setRotation(0)
        // undoes any earlier turn.
        this.holder.activity.textView1.setTextSize(20.0f);
        this.holder.activity.textView1.setRotation(0.0f);
        this.holder.activity.textView1.setVisibility(View.GONE);
    }
}
