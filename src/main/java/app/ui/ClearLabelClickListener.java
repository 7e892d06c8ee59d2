package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

/**
 * Restores label4's default text, colours, size and rotation, then hides it with GONE, so it
 * no longer takes layout space.
 */
public class ClearLabelClickListener implements DialogInterface.OnClickListener {
    public final BottomMenuListener menuListener;

    public ClearLabelClickListener(BottomMenuListener bottomMenuListener) {
        this.menuListener = bottomMenuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.menuListener.activity.label4.setText("");
        this.menuListener.activity.label4.setBackgroundColor(Color.TRANSPARENT);
        this.menuListener.activity.label4.setTextColor(Color.DKGRAY);
        this.menuListener.activity.label4.setTextSize(20.0f);
        this.menuListener.activity.label4.setRotation(0.0f);
        this.menuListener.activity.label4.setVisibility(View.GONE);
    }
}
