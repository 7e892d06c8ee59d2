/*
 * Click handler that starts a new RegularHome activity from the current one; the Intent uses the
 * application context and the activity launches it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.RegularHome;

public class HomeClickListener implements View.OnClickListener {

    public final RegularHome home;

    public HomeClickListener(RegularHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home.getApplicationContext(), RegularHome.class);
        home.startActivity(intent);
    }
}
