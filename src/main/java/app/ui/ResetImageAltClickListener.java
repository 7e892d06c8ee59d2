/*
 * On each click, resets rightImage to a transparent colour resource, makes rightLabel visible
 * again, and then cancels the dialog passed to the constructor.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main4Activity;

public class ResetImageAltClickListener implements View.OnClickListener {
    public final Main4Activity activity;
    public final Dialog        dialog;

    public ResetImageAltClickListener(Main4Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog   = dialog;
    }


    @Override
    public void onClick(View v) {
        activity.rightImage.setImageResource(android.R.color.transparent);
        activity.rightLabel.setVisibility(View.VISIBLE);
        dialog.cancel();

    }
}
