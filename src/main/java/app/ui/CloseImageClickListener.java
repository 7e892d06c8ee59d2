/*
 * Closes the image dialog: it empties and hides the activity's centerImage, then cancels the given
 * dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main4Activity;

public class CloseImageClickListener implements View.OnClickListener {
    public final Main4Activity activity;
    public final Dialog dialog;

    public CloseImageClickListener(Main4Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.centerImage.setImageResource(android.R.color.transparent);
        // GONE, unlike INVISIBLE, also removes the view from layout, so it takes no space until it
        // is shown again.
        activity.centerImage.setVisibility(View.GONE);
        dialog.cancel();
    }
}
