/*
 * Click handler that clears centerImage to a transparent resource, hides it, then cancels the
 * dialog it was given. cancel also fires that dialog's cancel listener, if one is set, before it
 * closes.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main3Activity;

public class Main3DismissClickListener implements View.OnClickListener {
    public final Main3Activity activity;
    public final Dialog dialog;

    public Main3DismissClickListener(Main3Activity activity, Dialog dialogue) {
        this.activity = activity;
        this.dialog = dialogue;
    }

    @Override
    public void onClick(View v) {
        activity.centerImage.setImageResource(android.R.color.transparent);
        activity.centerImage.setVisibility(View.GONE);
        dialog.cancel();
    }
}
