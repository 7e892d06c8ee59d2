/*
 * Forwards each click to the activity's checkPermissionForRight, so the permission check and
 * whatever follows it happen in the activity.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.Main4Activity;

public class Main4ButtonClickListener implements View.OnClickListener
{
    public final Main4Activity activity;

    @Override
    public void onClick(View v)
    {
        activity.checkPermissionForRight();
    }

    public Main4ButtonClickListener(Main4Activity activity) {
        this.activity = activity;
    }
}
