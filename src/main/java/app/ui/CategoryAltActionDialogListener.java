/*
 * Dialog button handler that calls RegularCategory's static openAppStoreListing with the category
 * activity's application context, whichever button index is passed.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularCategory;

public class CategoryAltActionDialogListener implements DialogInterface.OnClickListener {

    public final RegularCategory category;

    public CategoryAltActionDialogListener(RegularCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegularCategory.openAppStoreListing(category.getApplicationContext());
    }
}
