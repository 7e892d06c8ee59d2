/*
 * Clears the left image slot of Main5Activity when clicked. The image becomes a transparent color,
 * the left hint text shows again and the dialog is cancelled.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class ResetImageClickListener2 implements View.OnClickListener {

    private final Main5Activity activity;
    private final Dialog dialog;

    public ResetImageClickListener2(Main5Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A transparent color resource leaves the view empty-looking, while the view keeps its
        // place in the layout.
        activity.imageViewLeft.setImageResource(android.R.color.transparent);
        activity.textLeft.setVisibility(View.VISIBLE);
        dialog.cancel();
    }
}
