/*
 * On click, clears topImage to transparent, shows topLabel again, then cancels the dialog given at
 * construction.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main3Activity;

public class DismissClearListener implements View.OnClickListener {
    private final Main3Activity activity;
    private final Dialog dialog;

    public DismissClearListener(Main3Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.topImage.setImageResource(android.R.color.transparent);
        activity.topLabel.setVisibility(View.VISIBLE);
        // cancel() also runs the dialog's cancel listener, if one is set, before dismissing it.
        dialog.cancel();
    }
}
