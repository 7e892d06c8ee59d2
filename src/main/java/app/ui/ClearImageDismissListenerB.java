/*
 * Click handler, used inside a dialog, that blanks the bottom-right image of a Main5Activity,
 * shows its bottom-right text again and cancels the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class ClearImageDismissListenerB implements View.OnClickListener {


    public final Main5Activity activity;
 
    public final Dialog dialog;

    public ClearImageDismissListenerB(Main5Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A transparent color resource empties the image while the view keeps its place in the
        // layout.
        this.activity.imageViewBotRight.setImageResource(android.R.color.transparent);
        this.activity.textBotRight.setVisibility(View.VISIBLE);
        this.dialog.cancel();
    }
}
