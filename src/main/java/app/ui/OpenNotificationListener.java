/*
 * Click handler that starts RegularNotification from a RegularMore screen, using the application
 * context for the intent and adding no extras or flags.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.RegularMore;
import com.elreto.premium_white.RegularNotification;

public class OpenNotificationListener implements View.OnClickListener {
    private final RegularMore more;

    public OpenNotificationListener(RegularMore more) {
        this.more = more;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(more.getApplicationContext(), RegularNotification.class);
        more.startActivity(intent);
    }
}
