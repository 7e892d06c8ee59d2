/*
 * Saves a switch's state as the string "true" or "false" under key "push" in the private
 * preferences file "PREFS_NAME", then reads the value back and logs it. Turning the switch off
 * also asks RegularNotification to show its confirm dialog.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

import com.elreto.premium_white.RegularNotification;

public class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final RegularNotification notification;

    public NotificationToggleListener(RegularNotification notification) {
        this.notification = notification;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        SharedPreferences pref;
        if (isChecked)
        {
            pref = notification.getSharedPreferences("PREFS_NAME", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("push", "true");
            // commit writes synchronously on the calling thread before the read-back below.
            editor.commit();


        } else
        {
            // The confirm dialog is requested before "false" is written, and the write below does
            // not depend on its outcome.
            RegularNotification.showConfirmDialog(notification);
            pref = notification.getSharedPreferences("PREFS_NAME", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("push", "false");
            editor.commit();

        }
        String push = pref.getString("push", "");
        Log.i("PUSH_VALUE", push);
    }
}
