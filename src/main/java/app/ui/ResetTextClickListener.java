package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

/**
 * DIALOG: Reset Text
 */
public class ResetTextClickListener implements DialogInterface.OnClickListener {
    /**
     * Gives access to the host's activity and its third label.
     */
    private final BottomMenuListener host;

    public ResetTextClickListener(BottomMenuListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Puts label3 back to its defaults: empty text, transparent background, dark gray, 20
        // sp and no rotation.
        host.activity.label3.setText("");
        host.activity.label3.setBackgroundColor(Color.TRANSPARENT);
        host.activity.label3.setTextColor(Color.DKGRAY);
        host.activity.label3.setTextSize(20);
        host.activity.label3.setRotation(0);
        // GONE hides label3 and also frees its layout space.
        host.activity.label3.setVisibility(View.GONE);
    }
}
