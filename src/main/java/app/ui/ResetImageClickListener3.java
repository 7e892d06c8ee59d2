/*
 * On each click, resets leftImage to a transparent colour resource, makes leftLabel visible again,
 * and then cancels the dialog passed to the constructor.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main4Activity;

public class ResetImageClickListener3 implements View.OnClickListener {
    public final Main4Activity activity;
    public final Dialog        dialog;

    public ResetImageClickListener3(Main4Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog   = dialog;
    }


    @Override
    public void onClick(View v) {
        activity.leftImage.setImageResource(android.R.color.transparent);
        activity.leftLabel.setVisibility(View.VISIBLE);
        dialog.cancel();


    }
}
