package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ResetTextDialogListener implements DialogInterface.OnClickListener {

    private final EditorMenuListener panel;

    public ResetTextDialogListener(EditorMenuListener panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Restores textView3 to empty text, a transparent background, dark gray 20sp text and no
        // rotation, then hides it.
        panel.activity.textView3.setText("");
        panel.activity.textView3.setBackgroundColor(Color.TRANSPARENT);
        panel.activity.textView3.setTextColor(Color.DKGRAY);
        panel.activity.textView3.setTextSize(20f);
        panel.activity.textView3.setRotation(0f);
        panel.activity.textView3.setVisibility(View.GONE);
    }
}
