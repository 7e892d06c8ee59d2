/*
 * Dialog button handler that calls RegularHome.openAppPage with the application context rather
 * than the activity, since that context outlives the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularHome;

public class HomeRefreshClickListener implements DialogInterface.OnClickListener {
    public final RegularHome home;

    public HomeRefreshClickListener(RegularHome home) {
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegularHome.openAppPage(home.getApplicationContext());
    }
}
