/*
 * Forwards a click on the attached view to Main4Activity's checkPermissionForLeft. The clicked
 * view itself is not used.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.Main4Activity;

public class Main4ActionClickListener implements View.OnClickListener {
    private final Main4Activity activity;

    public Main4ActionClickListener(Main4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkPermissionForLeft();
    }
}
