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
                // Restores labelFour's defaults: empty text, transparent background, dark gray
                // text, size 20 and no rotation. It is then hidden with GONE, which also frees its
                // layout space.
                host.activity.labelFour.setText("");
                host.activity.labelFour.setBackgroundColor(Color.TRANSPARENT);
                host.activity.labelFour.setTextColor(Color.DKGRAY);
                host.activity.labelFour.setTextSize(20);
                host.activity.labelFour.setRotation(0);
                host.activity.labelFour.setVisibility(View.GONE);
            }
}
