/*
 * Handles a dialog button press. It opens feedback through RegularCategory, then stores false for
 * the rated flag in AppPrefs, using the application context for both calls.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularCategory;

public class DeleteCategoryClickListener implements DialogInterface.OnClickListener {
    public final RegularCategory category;

    public DeleteCategoryClickListener(RegularCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegularCategory.openFeedback(category.getApplicationContext());
        AppPrefs sharedPreference = AppPrefs.getInstance(category.getApplicationContext());
        sharedPreference.setAppRated(false);
    }
}
