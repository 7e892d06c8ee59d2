/*
 * Click handler that runs Main5Activity's permission check for the right-hand side; the clicked
 * view is ignored.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class Main5ActionClickListener implements View.OnClickListener {

    public final Main5Activity activity;

    public Main5ActionClickListener(Main5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkPermissionsForRight();
    }
}
