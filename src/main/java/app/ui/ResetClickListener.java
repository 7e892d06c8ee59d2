package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ResetClickListener implements DialogInterface.OnClickListener {

    public final EditorMenuListener holder;

    public ResetClickListener(EditorMenuListener editorMenuListener) {
        holder = editorMenuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Restores the overlay to its defaults (empty text, transparent background, dark grey,
        // 20sp, no rotation), then hides it.
        holder.activity.overlayText.setText("");
        holder.activity.overlayText.setBackgroundColor(Color.TRANSPARENT);
        holder.activity.overlayText.setTextColor(Color.DKGRAY);
        holder.activity.overlayText.setTextSize(20);
        holder.activity.overlayText.setRotation(0);
        holder.activity.overlayText.setVisibility(View.GONE);

    }
}
