/*
 * On a dialog click, resets the activity's labelOne through the BottomMenuItemListener that owns
 * the activity. The label ends up empty, unrotated and hidden, with a transparent background, dark
 * gray text and size 20.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ClearTextListener3 implements DialogInterface.OnClickListener {
    public final BottomMenuItemListener bottomMenuItemListener;

    public ClearTextListener3(BottomMenuItemListener bottomMenuItemListener) {
        this.bottomMenuItemListener = bottomMenuItemListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        bottomMenuItemListener.activity.labelOne.setText("");
        bottomMenuItemListener.activity.labelOne.setBackgroundColor(Color.TRANSPARENT);
        bottomMenuItemListener.activity.labelOne.setTextColor(Color.DKGRAY);
        // setTextSize with a bare number uses sp, the TextView default unit. The styling is reset
        // before hiding, so a later reshow starts from these values.
        bottomMenuItemListener.activity.labelOne.setTextSize(20);
        bottomMenuItemListener.activity.labelOne.setRotation(0);
        bottomMenuItemListener.activity.labelOne.setVisibility(View.GONE);
    }
}
