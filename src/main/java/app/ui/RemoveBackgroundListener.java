/*
 * Click handler on Main2Activity that clears mainImage and then cancels the dialog it came from.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main2Activity;

/**
 * Removes the main image's picture, then closes the dialog. The drawable is set to null, so the
 * source dialog and the crop item see the main image as empty again.
 */
public class RemoveBackgroundListener implements View.OnClickListener {

    public final Main2Activity activity;
    public final Dialog dialog;

    public RemoveBackgroundListener(Main2Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The image is cleared before the dialog is cancelled, so it is already empty by the time
        // the dialog closes.
        activity.mainImage.setImageDrawable(null);
        dialog.cancel();
    }
}
