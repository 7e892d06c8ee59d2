/*
 * Empties the right image slot of Main5Activity on click. The image is replaced by a transparent
 * color, the right hint text is made visible again and the dialog is cancelled.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class ResetSecondImageClickListener implements View.OnClickListener {

    private final Main5Activity activity;
    private final Dialog dialog;

    public ResetSecondImageClickListener(Main5Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.imageViewRight.setImageResource(android.R.color.transparent);
        activity.textRight.setVisibility(View.VISIBLE);
        // cancel() rather than dismiss() also runs any cancel listener set on the dialog.
        dialog.cancel();
    }

}
