/*
 * Dialog button handler that closes the dialog and removes the "pref_launch_count" entry from the
 * preferences held by the shared AppPrefs instance.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.elreto.premium_white.RegularCategory;

public class ClearLaunchCountListener implements DialogInterface.OnClickListener {
    public final RegularCategory category;

    public ClearLaunchCountListener(RegularCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppPrefs appPrefs=AppPrefs.getInstance(category.getApplicationContext());
        SharedPreferences.Editor editor = appPrefs.prefs.edit();
        editor.remove("pref_launch_count");
        // commit writes synchronously on the calling thread, so the entry is removed before
        // onClick returns.
        editor.commit();
    }
}
