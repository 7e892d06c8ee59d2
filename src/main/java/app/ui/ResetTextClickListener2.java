package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ResetTextClickListener2 implements DialogInterface.OnClickListener {
    public final BottomMenuItemListener holder;

    public ResetTextClickListener2(final BottomMenuItemListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Restores the first view to an empty, transparent, dark grey, size 20, unrotated state.
        holder.activity.firstText.setText("");
        holder.activity.firstText.setBackgroundColor(Color.TRANSPARENT);
        holder.activity.firstText.setTextColor(Color.DKGRAY);
        holder.activity.firstText.setTextSize(20);
        holder.activity.firstText.setRotation(0);
        // GONE hides the view and also frees its layout space.
        holder.activity.firstText.setVisibility(View.GONE);
    }
}
