/*
 * On click, clears bottomImage to transparent, shows bottomLabel again, then cancels the dialog
 * given at construction.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main3Activity;

public class DismissResetListener implements View.OnClickListener {
    private final Main3Activity activity;
    private final Dialog dialog;

    public DismissResetListener(Main3Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        activity.bottomImage.setImageResource(android.R.color.transparent);
        activity.bottomLabel.setVisibility(View.VISIBLE);
        // Cancelling rather than dismissing also fires any cancel listener set on the dialog.
        dialog.cancel();
    }
}
