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
        // Restores cropImage2 to empty text, a transparent background, dark gray 20sp text and no
        // rotation, then hides it.
        panel.activity.cropImage2.setText("");
        panel.activity.cropImage2.setBackgroundColor(0);
        panel.activity.cropImage2.setTextColor(Color.DKGRAY);
        panel.activity.cropImage2.setTextSize(20f);
        panel.activity.cropImage2.setRotation(0f);
        panel.activity.cropImage2.setVisibility(View.GONE);
    }
}
