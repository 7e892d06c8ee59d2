/*
 * Dialog button handler that ignores which button was pressed and calls
 * RegularHome.openDeveloperPage with the home activity's application context.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularHome;

public class HomeContextClickListener implements DialogInterface.OnClickListener {
    public final RegularHome home;

    public HomeContextClickListener(RegularHome regularHome) {
        this.home = regularHome;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegularHome.openDeveloperPage(home.getApplicationContext());
    }
}
