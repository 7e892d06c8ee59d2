/*
 * Dialog button handler that sends RegularHome's whole task to the background with
 * moveTaskToBack(true), without finishing any activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularHome;

public class HomeBackClickListener implements DialogInterface.OnClickListener {
    public final RegularHome home;

    public HomeBackClickListener(RegularHome home) {
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        home.moveTaskToBack(true);
    }
}
