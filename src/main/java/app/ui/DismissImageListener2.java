/*
 * Click handler that clears Main4Activity's center image, hides it, and then cancels the dialog it
 * was given.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main4Activity;

public class DismissImageListener2 implements View.OnClickListener {


    public final Main4Activity activity;
    public final Dialog dialog;

    public DismissImageListener2(Main4Activity main4Activity, Dialog openDialog) {

        this.activity=main4Activity;
        this.dialog=openDialog;
    }

    @Override
    public void onClick(View v) {

        // A transparent color resource replaces the picture in the view.
        activity.centerImage.setImageResource(android.R.color.transparent);
        // GONE, unlike INVISIBLE, also gives up the view's space in the layout.
        activity.centerImage.setVisibility(View.GONE);
        dialog.cancel();


    }
}
