/*
 * When the dialog's button is clicked, clears the activity's overlay image, hides it, then cancels
 * the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main2Activity;

public class ClearImageDialogListener implements View.OnClickListener
{
    public final Main2Activity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View v)
    {
        // The transparent color resource drops the shown image before the view is set to GONE,
        // which also removes it from layout.
        activity.overlayImage.setImageResource(android.R.color.transparent);
        activity.overlayImage.setVisibility(View.GONE);
        dialog.cancel();
    }

    public ClearImageDialogListener(Main2Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
