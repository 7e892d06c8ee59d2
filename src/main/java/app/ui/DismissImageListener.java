/*
 * Closes the image dialog and also clears the activity's centerImage. The image is first replaced
 * by a transparent resource so the old picture is dropped, then set to GONE so it takes no layout
 * space, and only then is the dialog cancelled.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main3Activity;

public class DismissImageListener implements View.OnClickListener {

    public final Main3Activity activity;

    public final Dialog dialog;

    public DismissImageListener(Main3Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.centerImage.setImageResource(android.R.color.transparent);
        activity.centerImage.setVisibility(View.GONE);
        dialog.cancel();
    }
}
