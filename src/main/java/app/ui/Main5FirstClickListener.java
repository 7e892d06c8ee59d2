/*
 * A click listener that forwards every click to Main5Activity.checkPermissionsForBotLeft, whatever
 * view was clicked.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class Main5FirstClickListener implements View.OnClickListener {
    public final Main5Activity activity;

    public Main5FirstClickListener(Main5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkPermissionsForBotLeft();
    }
}
