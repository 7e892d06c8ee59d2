/*
 * Handles a dialog button press. It opens the app page through RegularCategory, then stores false
 * for the rated flag in AppPrefs, using the application context for both.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularCategory;

public class ClearCategoryClickListener implements DialogInterface.OnClickListener {
    public final RegularCategory category;

    public ClearCategoryClickListener(RegularCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegularCategory.openAppPage(category.getApplicationContext());
        AppPrefs sharedPreference = AppPrefs.getInstance(category.getApplicationContext());
        // The rated flag is written after the page is opened, on every press of this button.
        sharedPreference.setAppRated(false);
    }
}
