/*
 * Dialog button handler that turns the notification switch on and then dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularNotification;

public class CheckNotificationListener implements DialogInterface.OnClickListener{
        public final RegularNotification notification;

        public CheckNotificationListener(RegularNotification notification) {
            this.notification = notification;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // If the state changes, setting it from code also fires any change listener attached
            // to the switch.
            notification.notificationSwitch.setChecked(true);
            dialog.dismiss();
        }
    }
