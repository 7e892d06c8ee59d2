/*
 * Dialog choice that puts the activity's labelTwo back to its starting look: empty text, a
 * transparent background, dark gray text at 20sp, no rotation, and hidden with GONE so it takes no
 * space.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ResetTextListener implements DialogInterface.OnClickListener {

    public final BottomMenuItemListener listener;


    public ResetTextListener(BottomMenuItemListener bottomMenuItemListener) {
        this.listener = bottomMenuItemListener;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.labelTwo.setText("");
        listener.activity.labelTwo.setBackgroundColor(Color.TRANSPARENT);
        listener.activity.labelTwo.setTextColor(Color.DKGRAY);
        listener.activity.labelTwo.setTextSize(20f);
        listener.activity.labelTwo.setRotation(0);
        listener.activity.labelTwo.setVisibility(View.GONE);
    }
}
