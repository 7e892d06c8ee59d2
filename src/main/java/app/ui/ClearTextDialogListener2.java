package app.ui;

import android.content.DialogInterface;
import android.view.View;

public class ClearTextDialogListener2 implements DialogInterface.OnClickListener {


    public final EditorMenuListener holder;

    public ClearTextDialogListener2(EditorMenuListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Resets text, background, color, size and rotation before hiding, so centerImage
        // reappears without old styling.
        this.holder.activity.centerImage.setText("");
        this.holder.activity.centerImage.setBackgroundColor(0);
        this.holder.activity.centerImage.setTextColor(-12303292);
        this.holder.activity.centerImage.setTextSize(20.0f);
        this.holder.activity.centerImage.setRotation(0.0f);
        this.holder.activity.centerImage.setVisibility(View.GONE);
    }
}
