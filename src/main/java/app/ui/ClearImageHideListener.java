/*
 * Click handler that blanks the activity's overlayImage, takes it out of the layout and cancels
 * the dialog it was built with.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class ClearImageHideListener implements View.OnClickListener {


    public final Main5Activity activity;

    public final Dialog dialog;

    public ClearImageHideListener(Main5Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.overlayImage.setImageResource(android.R.color.transparent);
        // GONE, unlike INVISIBLE, also gives up the space the overlay took in its parent.
        this.activity.overlayImage.setVisibility(View.GONE);
        this.dialog.cancel();
    }
}
