/*
 * A click listener that forwards every click to Main5Activity.checkPermissionsForBotRight,
 * whatever view was clicked.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class Main5SecondClickListener implements View.OnClickListener {
    public final Main5Activity activity;

    public Main5SecondClickListener(Main5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkPermissionsForBotRight();
    }
}
