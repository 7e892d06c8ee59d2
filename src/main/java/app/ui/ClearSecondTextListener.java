/*
 * Dialog button handler that empties host.activity.label1, returns it to a transparent background,
 * dark gray size-20 text and no rotation, and hides it with GONE so it takes no layout space.
 */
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
        host.activity.label1.setText("");
        host.activity.label1.setBackgroundColor(Color.TRANSPARENT);
        host.activity.label1.setTextColor(Color.DKGRAY);
        host.activity.label1.setTextSize(20);
        host.activity.label1.setRotation(0);
        host.activity.label1.setVisibility(View.GONE);
    }
}
