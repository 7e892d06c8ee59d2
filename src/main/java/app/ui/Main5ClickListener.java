/*
 * Forwards each click to the activity's checkPermissionsForLeft and holds no other state.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class Main5ClickListener implements View.OnClickListener {

    public final Main5Activity activity;

    public Main5ClickListener(Main5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.checkPermissionsForLeft();
    }

}
