package app.ui;

import android.content.DialogInterface;

public class ResetSecondLabelClickListener implements DialogInterface.OnClickListener {
    public final Main4MenuItemListener menuListener;

    public ResetSecondLabelClickListener(Main4MenuItemListener main4MenuItemListener) {
        this.menuListener = main4MenuItemListener;
    }

    /**
     * Restores label1's default text, colours, size and rotation, then hides it with GONE (8).
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.menuListener.activity.label1.setText("");
        this.menuListener.activity.label1.setBackgroundColor(0);
        this.menuListener.activity.label1.setTextColor(-12303292);
        this.menuListener.activity.label1.setTextSize(20.0f);
        this.menuListener.activity.label1.setRotation(0.0f);
        this.menuListener.activity.label1.setVisibility(8);
    }
}
