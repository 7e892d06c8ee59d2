/*
 * Dialog button handler that turns the notification switch off. Unlike CheckNotificationListener,
 * it does not dismiss the dialog itself.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularNotification;

public class UncheckNotificationListener implements DialogInterface.OnClickListener{
        public final RegularNotification notification;

        public UncheckNotificationListener(RegularNotification notification) {
            this.notification = notification;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // If the switch was on, any change listener attached to it fires.
            notification.notificationSwitch.setChecked(false);


        }
    }
