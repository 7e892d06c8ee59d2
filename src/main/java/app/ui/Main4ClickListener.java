/*
 * A dialog click listener that calls Main4Activity.saveCanvas for any button, without checking
 * which one was pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.Main4Activity;

public class Main4ClickListener implements DialogInterface.OnClickListener {
    public final Main4Activity activity;

    public Main4ClickListener(Main4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.saveCanvas();
    }

}
