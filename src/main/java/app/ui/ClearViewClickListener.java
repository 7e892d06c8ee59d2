package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ClearViewClickListener implements DialogInterface.OnClickListener {
    public final BottomMenuItemListener holder;

    public ClearViewClickListener(BottomMenuItemListener holder) {

        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Resets label3 to empty text, a transparent background, dark gray 20sp text, no rotation
        // and GONE.
        holder.activity.label3.setText("");
        holder.activity.label3.setBackgroundColor(Color.TRANSPARENT);
        holder.activity.label3.setTextColor(Color.DKGRAY);
        holder.activity.label3.setTextSize(20);
        holder.activity.label3.setRotation(0);
        holder.activity.label3.setVisibility(View.GONE);
    }
}
