/*
 * Dialog button handler that calls RegularCategory's static openAppPage with the category
 * activity's application context, no matter which button index it receives.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularCategory;

public class CategoryActionDialogListener implements DialogInterface.OnClickListener {

    public final RegularCategory category;

    public CategoryActionDialogListener(RegularCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegularCategory.openAppPage(category.getApplicationContext());
    }
}
