/*
 * Handles a click that clears the activity's bottom image to a transparent color, shows its bottom
 * label again, and then cancels the dialog passed to the constructor.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main4Activity;

public class ClearImageClickListener2 implements View.OnClickListener {
    public final Main4Activity activity;
    public final Dialog dialog;

    public ClearImageClickListener2(Main4Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.bottomImage.setImageResource(android.R.color.transparent);
        activity.bottomLabel.setVisibility(View.VISIBLE);
        dialog.cancel();
    }
}
