package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

/**
 * DIALOG: Reset Text
 */
public class ResetTextClickListener implements DialogInterface.OnClickListener {
    /**
     * Gives access to the host's activity and its overlay text view.
     */
    private final BottomMenuListener host;

    public ResetTextClickListener(BottomMenuListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Puts the overlay back to its defaults: empty text, transparent background, dark gray, 20
        // sp and no rotation.
        host.activity.overlayText.setText("");
        host.activity.overlayText.setBackgroundColor(Color.TRANSPARENT);
        host.activity.overlayText.setTextColor(Color.DKGRAY);
        host.activity.overlayText.setTextSize(20);
        host.activity.overlayText.setRotation(0);
        // GONE hides the overlay and also frees its layout space.
        host.activity.overlayText.setVisibility(View.GONE);
    }
}
