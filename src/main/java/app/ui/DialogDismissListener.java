/*
 * On click, clears the background colour of the activity's mainImage and then cancels the dialog,
 * which also runs any cancel listener set on it.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import com.elreto.premium_white.Main2Activity;

public class DialogDismissListener implements View.OnClickListener {

    public final Main2Activity activity;
    public final Dialog dialog;

    public DialogDismissListener(Main2Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.mainImage.setBackgroundColor(Color.TRANSPARENT);
        dialog.cancel();
    }
}
