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
        // Restores textView1 to its defaults (empty text, transparent background, dark grey,
        // 20sp, no rotation), then hides it.
        holder.activity.textView1.setText("");
        holder.activity.textView1.setBackgroundColor(Color.TRANSPARENT);
        holder.activity.textView1.setTextColor(Color.DKGRAY);
        holder.activity.textView1.setTextSize(20);
        holder.activity.textView1.setRotation(0);
        holder.activity.textView1.setVisibility(View.GONE);

    }
}
