/*
 * Returns the activity's label3 to a default look on click: empty text, transparent background,
 * dark gray 20 sp text and no rotation. The label is then hidden.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ResetTextDialogListener2 implements DialogInterface.OnClickListener
{
    /**
     * Reached through the holder's activity field; the dialog and which arguments are not used.
     */
    public final Main4MenuItemListener holder;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.activity.label3.setText("");
        holder.activity.label3.setBackgroundColor(Color.TRANSPARENT);
        holder.activity.label3.setTextColor(Color.DKGRAY);
        holder.activity.label3.setTextSize(20);
        holder.activity.label3.setRotation(0);

        holder.activity.label3.setVisibility(View.GONE);
    }

    public ResetTextDialogListener2(Main4MenuItemListener holder) {
        this.holder = holder;
    }
}
