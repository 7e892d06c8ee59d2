/*
 * Dialog button handler that puts labelThree of the holder's activity back to its default look and
 * hides it. It reaches the activity through the BottomMenuItemListener holder.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ClearViewClickListener implements DialogInterface.OnClickListener {
    public final BottomMenuItemListener holder;

    public ClearViewClickListener(BottomMenuItemListener holder) {

        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Resets labelThree to empty text, a transparent background, dark gray 20sp text, no rotation
        // and GONE.
        holder.activity.labelThree.setText("");
        holder.activity.labelThree.setBackgroundColor(Color.TRANSPARENT);
        holder.activity.labelThree.setTextColor(Color.DKGRAY);
        holder.activity.labelThree.setTextSize(20);
        holder.activity.labelThree.setRotation(0);
        // GONE, not INVISIBLE, so the hidden label no longer takes up space in the layout.
        holder.activity.labelThree.setVisibility(View.GONE);
    }
}
