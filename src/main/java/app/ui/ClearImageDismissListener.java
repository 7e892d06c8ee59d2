/*
 * Click handler, used inside a dialog, that blanks the bottom-left image of a Main5Activity, shows
 * its bottom-left text again and cancels the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class ClearImageDismissListener implements View.OnClickListener {

    public final Main5Activity activity;
    public final Dialog dialog;

    public ClearImageDismissListener(Main5Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.imageViewBotLeft.setImageResource(android.R.color.transparent);
        this.activity.textBotLeft.setVisibility(View.VISIBLE);
        // cancel() also runs any cancel listener on the dialog before dismissing it.
        this.dialog.cancel();
    }
}
