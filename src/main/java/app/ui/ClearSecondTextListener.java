package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ClearSecondTextListener implements DialogInterface.OnClickListener {
    public final BottomMenuListener host;

    public ClearSecondTextListener(BottomMenuListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Same reset as the first label's clear action. GONE also removes the label from layout,
        // unlike INVISIBLE.
        host.activity.secondLabel.setText("");
        host.activity.secondLabel.setBackgroundColor(Color.TRANSPARENT);
        host.activity.secondLabel.setTextColor(Color.DKGRAY);
        host.activity.secondLabel.setTextSize(20);
        host.activity.secondLabel.setRotation(0);
        host.activity.secondLabel.setVisibility(View.GONE);
    }
}
