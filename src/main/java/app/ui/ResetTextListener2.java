package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ResetTextListener2 implements DialogInterface.OnClickListener{
    public ResetTextListener2(BottomMenuItemListener menuItemListener) {
        this.host = menuItemListener;
    }
    public final BottomMenuItemListener host;

        @Override
           public void onClick(DialogInterface dialog, int which) {
                // Restores pendingText's defaults: empty text, transparent background, dark gray
                // text, size 20 and no rotation. It is then hidden with GONE, which also frees its
                // layout space.
                host.activity.pendingText.setText("");
                host.activity.pendingText.setBackgroundColor(Color.TRANSPARENT);
                host.activity.pendingText.setTextColor(Color.DKGRAY);
                host.activity.pendingText.setTextSize(20);
                host.activity.pendingText.setRotation(0);
                host.activity.pendingText.setVisibility(View.GONE);
            }
}
